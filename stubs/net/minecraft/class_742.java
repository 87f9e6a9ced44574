// Stand-in for Minecraft's a player on the client.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends class_1657 {
  public class_742(class_1937 world, GameProfile profile) {
    super(world, profile);
  }
}
