// Stand-in for Minecraft's living entity: health, and whether it can see another entity.
package net.minecraft;

public class class_1309 extends class_1297 {
  public float health = 20, maxHealth = 20;

  public class_1309(class_1937 world) {
    super(world);
  }

  public float method_6032() {
    return health;
  }

  public float method_6063() {
    return maxHealth;
  }

  public boolean method_6057(class_1297 other) {
    return other.inSight;
  }
}
