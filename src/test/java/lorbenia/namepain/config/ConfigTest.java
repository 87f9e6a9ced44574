/*
 * Checks the config as the mod loads it through Launch. Out-of-range values in the TOML file are
 * replaced on load. The Mod Menu screen lists the options with English texts, and once saved it
 * changes both the file and what Launch.render draws.
 */
package lorbenia.namepain.config;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;

import lorbenia.namepain.NamePain;
import me.shedaniel.autoconfig.ConfigScreen;
import net.fabricmc.loader.Launch;
import net.minecraft.class_437;
import net.minecraft.class_745;

class ConfigTest {
  static final Path FILE = Path.of("config/namepain.toml");

  @Test
  void outOfRangeValuesAreCorrectedOnLoad() throws Exception {
    // writeString needs the folder, which no load may have made yet.
    Files.createDirectories(FILE.getParent());
    Files.writeString(FILE, "visibleRange = 100\n[nameMax]\nR = 300\nG = -1\nB = 9\nA = 255\n"
        + "[plateMin]\nR = -5\nG = 0\nB = 0\nA = -5\n");
    Launch.load();
    Config config = NamePain.config;
    // Each bad value is replaced rather than clamped to the bottom of its range: G = -1 gives 255
    // and A = -5 gives 64, while B = 9 stays.
    assertEquals(List.of(64, 255, 255, 9, 192, 64),
        List.of(config.visibleRange, config.nameMax.R, config.nameMax.G, config.nameMax.B, config.plateMin.R,
            config.plateMin.A));
    Files.writeString(FILE, "visibleRange = -3\n");
    Launch.load();
    assertEquals(64, NamePain.config.visibleRange);
  }

  /**
   * Walks the entry tree depth first, adding each key, then its tooltip keys, then its children's
   * keys.
   */
  static void keys(List<ConfigScreen.Entry> entries, List<String> into) {
    for (ConfigScreen.Entry entry : entries) {
      into.add(entry.key);
      into.addAll(entry.tooltipKeys);
      keys(entry.children, into);
    }
  }

  @Test
  void screenListsTheOptionsInEnglishAndSavesAtOnce() throws Exception {
    Files.deleteIfExists(FILE);
    Launch.load();
    class_437 parent = new class_437();
    ConfigScreen screen = (ConfigScreen) ((ModMenuApi) Launch.modmenu).getModConfigScreenFactory().create(parent);
    assertSame(parent, screen.parent);
    List<String> keys = new ArrayList<>(List.of(screen.title));
    keys(screen.entries, keys);
    String option = "text.autoconfig.namepain.option.";
    // A numbered tooltip key such as [8] exists only when an option has several tooltip lines,
    // counted from 0, so visibleRange needs at least nine lines; plateMin.A has a single one.
    assertTrue(keys.containsAll(List.of(option + "visibleRange.@Tooltip[8]", option + "plateMin.A.@Tooltip")));
    // The holiday switches stay in the config, but the screen must not offer them.
    assertFalse(keys.stream().anyMatch(key -> key.contains("doValentines") || key.contains("doAprilFools")));
    Map<?, ?> lang = new Gson().fromJson(new String(
        getClass().getResourceAsStream("/assets/namepain/lang/en_us.json").readAllBytes(), UTF_8), Map.class);
    assertTrue(lang.keySet().containsAll(keys), "each key has its English text");

    ConfigScreen.Entry range = screen.entries.stream()
        .filter(entry -> entry.key.equals(option + "visibleRange")).findFirst().get();
    assertEquals(64, range.bounds.max());
    class_745 alex = new class_745(Launch.world, new GameProfile(UUID.randomUUID(), "Alex"));
    alex.x = 20;
    assertEquals(2, Launch.render(alex).size());
    // Setting an entry's value alone changes nothing; save copies it into the config and writes
    // the file, so Alex at 20 blocks then falls outside range 10.
    range.value = 10;
    screen.save();
    assertEquals(0, Launch.render(alex).size());
    assertTrue(Files.readString(FILE).contains("visibleRange = 10"));
  }
}
