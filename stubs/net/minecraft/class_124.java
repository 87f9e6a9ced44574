// Stand-in for Minecraft's formatting codes: red, reset and obfuscated, written as § and a letter.
package net.minecraft;

public enum class_124 {
  field_1061('c'), field_1070('r'), field_1051('k');

  private final char code;

  class_124(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "§" + code;
  }

  public static String method_539(String string) {
    return string.replaceAll("(?i)§[0-9a-fk-or]", "");
  }
}
