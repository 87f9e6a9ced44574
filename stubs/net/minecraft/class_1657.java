// Stand-in for Minecraft's player: its profile, whose UUID it shares; a new player is loaded in its world.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
  public GameProfile profile;

  public class_1657(class_1937 world, GameProfile profile) {
    super(world);
    this.profile = profile;
    uuid = profile.id;
    world.players.add(this);
  }

  public GameProfile method_7334() {
    return profile;
  }
}
