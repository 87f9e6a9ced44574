// Stand-in for the Minecraft client: its own player, key bindings and HUD; a tick ends by calling
// Fabric's end-of-tick listeners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
  public static class_310 instance = new class_310();

  public class_746 field_1724;
  public List<class_304> keyBindings = new ArrayList<>();
  public boolean hudHidden;

  public static class_310 method_1551() {
    return instance;
  }

  public static boolean method_1498() {
    return !instance.hudHidden;
  }

  public void tick() {
    ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
  }
}
