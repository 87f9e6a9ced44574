// Stand-in for Mojang's game profile: a player's UUID and name.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
  public UUID id;
  public String name;

  public GameProfile(UUID id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
