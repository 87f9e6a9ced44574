/*
 * Registers the TOML-backed config with AutoConfig and keeps the loaded instance in a static field
 * that the nameplate renderer reads. It also registers a key binding and, at the end of every
 * client tick, copies the binding's method_1434 result into showCulled.
 */
package lorbenia.namepain;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

import lorbenia.namepain.config.Config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

public class NamePain implements ModInitializer {
  public static final String MOD_ID = "namepain";
  public static final String MOD_NAME = "Name Pain";

  public static Config config;

  private static class_304 keyShowCulled;

  public static boolean showCulled = false;

  @Override
  @Environment(EnvType.CLIENT)
  public void onInitialize() {
    AutoConfig.register(Config.class, Toml4jConfigSerializer::new);
    // Registration must come first, because the holder is looked up by the class registered above.
    config = AutoConfig.getConfigHolder(Config.class).getConfig();

    keyShowCulled = KeyBindingHelper.registerKeyBinding(
        new class_304("key." + MOD_ID + ".showculled", -1, MOD_NAME));

    ClientTickEvents.END_CLIENT_TICK.register(client -> {
      // The flag is written only when it differs, so it ends every tick equal to method_1434's
      // result.
      if (!showCulled && keyShowCulled.method_1434()) {
        showCulled = true;
      }
      else if (showCulled && !keyShowCulled.method_1434()) {
        showCulled = false;
      }
    });
  }
}
