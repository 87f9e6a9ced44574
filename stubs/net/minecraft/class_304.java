// Stand-in for Minecraft's key binding: its name, key code (-1: none bound), category and state.
package net.minecraft;

public class class_304 {
  public String translationKey, category;
  public int keyCode;
  public boolean pressed;

  public class_304(String translationKey, int keyCode, String category) {
    this.translationKey = translationKey;
    this.keyCode = keyCode;
    this.category = category;
  }

  public boolean method_1434() {
    return pressed;
  }
}
