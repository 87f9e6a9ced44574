// Stand-in for AutoConfig's config holder: it loads and checks the config once and saves it.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
  private final Toml4jConfigSerializer<T> serializer;
  private final T config;

  ConfigHolder(Toml4jConfigSerializer<T> serializer) {
    this.serializer = serializer;
    config = serializer.deserialize();
    try {
      config.validatePostLoad();
    }
    catch (ConfigData.ValidationException e) {
      throw new IllegalStateException(e);
    }
  }

  public T getConfig() {
    return config;
  }

  public void save() {
    serializer.serialize(config);
  }
}
