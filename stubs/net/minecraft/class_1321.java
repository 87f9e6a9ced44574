// Stand-in for Minecraft's tameable animal, with its owner's UUID.
package net.minecraft;

import java.util.UUID;

public class class_1321 extends class_1309 {
  public UUID owner;

  public class_1321(class_1937 world) {
    super(world);
  }

  public UUID method_6139() {
    return owner;
  }
}
