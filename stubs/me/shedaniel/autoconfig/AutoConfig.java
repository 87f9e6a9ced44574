// Stand-in for Cloth Config's AutoConfig: one holder a config class, which loads the config file on
// registration, and a plain config screen in place of its GUI.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;
import net.minecraft.class_437;

public class AutoConfig {
  private static final Map<Class<?>, ConfigHolder<?>> holders = new HashMap<>();

  public static <T extends ConfigData> void register(Class<T> configClass,
      BiFunction<Config, Class<T>, Toml4jConfigSerializer<T>> serializerFactory) {
    holders.put(configClass,
        new ConfigHolder<>(serializerFactory.apply(configClass.getAnnotation(Config.class), configClass)));
  }

  @SuppressWarnings("unchecked")
  public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
    return (ConfigHolder<T>) holders.get(configClass);
  }

  public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> configClass,
      class_437 parent) {
    return () -> new ConfigScreen(parent, configClass.getAnnotation(Config.class).name(),
        getConfigHolder(configClass));
  }
}
