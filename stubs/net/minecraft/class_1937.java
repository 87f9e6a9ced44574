// Stand-in for Minecraft's world: its scoreboard and its loaded players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
  public class_269 scoreboard = new class_269();
  public List<class_1657> players = new ArrayList<>();

  public class_269 method_8428() {
    return scoreboard;
  }

  public List<class_1657> method_18456() {
    return players;
  }
}
