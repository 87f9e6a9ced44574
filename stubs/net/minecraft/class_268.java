// Stand-in for Minecraft's team: its name-tag visibility rule, friendly invisibles and colour.
package net.minecraft;

public class class_268 {
  public enum Visibility { field_1442, field_1443, field_1444, field_1446 }

  public Visibility visibility = Visibility.field_1442;
  public boolean friendlyInvisibles;
  public class_124 color = class_124.field_1070;

  public Visibility method_1201() {
    return visibility;
  }

  public boolean method_1206(class_268 other) {
    return this == other;
  }

  public boolean method_1199() {
    return friendlyInvisibles;
  }

  public class_124 method_1202() {
    return color;
  }
}
