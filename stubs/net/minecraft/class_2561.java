// Stand-in for Minecraft's text: a literal string that other texts can be appended to.
package net.minecraft;

public class class_2561 {
  private String string;

  private class_2561(String string) {
    this.string = string;
  }

  public static class_2561 method_43470(String string) {
    return new class_2561(string);
  }

  public class_2561 method_10852(class_2561 sibling) {
    string += sibling.getString();
    return this;
  }

  public String getString() {
    return string;
  }
}
