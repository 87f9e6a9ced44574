// Stand-in for Minecraft's scoreboard: the team of each member name, the objectives in the display
// slots (2: below the name), and the scores kept by each objective.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
  public record Score(int method_1126) {}

  public Map<String, class_268> teams = new HashMap<>();
  public class_266[] display = new class_266[19];

  public class_268 method_1164(String name) {
    return teams.get(name);
  }

  public class_266 method_1189(int slot) {
    return display[slot];
  }

  public Score method_1180(String name, class_266 objective) {
    return new Score(objective.scores.getOrDefault(name, 0));
  }
}
