// Stand-in for Minecraft's item frame.
package net.minecraft;

public class class_1533 extends class_1297 {
  public class_1533(class_1937 world) {
    super(world);
  }
}
