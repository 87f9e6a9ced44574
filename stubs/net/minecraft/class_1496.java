// Stand-in for Minecraft's horse, with its owner's UUID.
package net.minecraft;

import java.util.UUID;

public class class_1496 extends class_1309 {
  public UUID owner;

  public class_1496(class_1937 world) {
    super(world);
  }

  public UUID method_6768() {
    return owner;
  }
}
