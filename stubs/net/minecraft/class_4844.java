// Stand-in for Minecraft's UUID helpers.
package net.minecraft;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class class_4844 {
  public static UUID method_43343(GameProfile profile) {
    return profile.id;
  }
}
