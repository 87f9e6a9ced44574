// Stand-in for Minecraft's another player on the client.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_745 extends class_742 {
  public class_745(class_1937 world, GameProfile profile) {
    super(world, profile);
  }
}
