// Stand-in for Minecraft's villager (a merchant).
package net.minecraft;

public class class_3988 extends class_1309 {
  public class_3988(class_1937 world) {
    super(world);
  }
}
