// Stand-in for Minecraft's the client's own player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
  public class_746(class_1937 world, GameProfile profile) {
    super(world, profile);
  }
}
