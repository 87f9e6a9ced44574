// Stand-in for Minecraft's entity: its world, position and the state that name plates read.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
  public record Type(class_2561 method_5897) {}

  public class_1937 field_6002;
  public UUID uuid = UUID.randomUUID();
  public double x, y, z;
  public float height = 1.8F;
  public boolean sneaking, invisible, hasPassengers, inSight = true;
  public class_2561 customName;
  public boolean customNameVisible;
  public class_2561 typeName = class_2561.method_43470("Entity");

  public class_1297(class_1937 world) {
    field_6002 = world;
  }

  public UUID method_5667() {
    return uuid;
  }

  public String method_5845() {
    return uuid.toString();
  }

  public boolean method_5715() {
    return sneaking;
  }

  public double method_5858(class_1297 other) {
    return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
  }

  /**
   * Ignores the player; Minecraft's version returns false for a spectator, or for a teammate when
   * the team shows friendly invisibles.
   */
  public boolean method_5756(class_1657 player) {
    return invisible;
  }

  public boolean method_5782() {
    return hasPassengers;
  }

  public float method_17682() {
    return height;
  }

  public boolean method_16914() {
    return customName != null;
  }

  public class_2561 method_5797() {
    return customName;
  }

  public boolean method_5807() {
    return customNameVisible;
  }

  public Type method_5864() {
    return new Type(typeName);
  }
}
