// Stand-in for AutoConfig's TOML serializer: config/NAME.toml, read and written by toml4j; an absent
// file gives the defaults, which are written.
package me.shedaniel.autoconfig.serializer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import com.moandjiezana.toml.Toml;
import com.moandjiezana.toml.TomlWriter;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class Toml4jConfigSerializer<T extends ConfigData> {
  private final File file;
  private final Class<T> configClass;

  public Toml4jConfigSerializer(Config definition, Class<T> configClass) {
    // Resolves config against the working directory, where AutoConfig uses Fabric Loader's config
    // folder.
    file = new File("config", definition.name() + ".toml");
    this.configClass = configClass;
  }

  public void serialize(T config) {
    try {
      file.getParentFile().mkdirs();
      new TomlWriter().write(config, file);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public T deserialize() {
    if (file.exists())
      return new Toml().read(file).to(configClass);
    try {
      T config = configClass.getConstructor().newInstance();
      serialize(config);
      return config;
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
