/*
 * Exposes the AutoConfig-generated settings screen to Mod Menu, building a screen for Config on
 * top of the parent screen it is given.
 */
package lorbenia.namepain.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ConfigGUI implements ModMenuApi {
  public ConfigScreenFactory<?> getModConfigScreenFactory() {
    return (screen) -> AutoConfig.getConfigScreen(Config.class, screen).get();
  }
}
