// Stand-in for Minecraft's scoreboard objective: its display name and each member's score.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_266 {
  public class_2561 displayName;
  public Map<String, Integer> scores = new HashMap<>();

  public class_266(class_2561 displayName) {
    this.displayName = displayName;
  }

  public class_2561 method_1114() {
    return displayName;
  }
}
