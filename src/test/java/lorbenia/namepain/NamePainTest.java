/*
 * Loads the mod through Launch with no config file, checks what loading set up, then counts the
 * draws Launch.render makes for the player Alex at a chosen distance. Steve, the local player
 * Launch.load builds, stays at the origin, so the x that passes sets is the distance. Two draws
 * are a standing plate, one is a sneaking plate and none is no plate.
 */
package lorbenia.namepain;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import lorbenia.namepain.config.ConfigGUI;
import lorbenia.namepain.mixins.NameplateRenderer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.Launch;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_745;

class NamePainTest {
  class_304 key;
  class_745 alex;

  @BeforeEach
  void load() throws Exception {
    // Without the file, loading writes the defaults, which the first test reads back.
    Files.deleteIfExists(Path.of("config/namepain.toml"));
    Launch.load();
    key = class_310.instance.keyBindings.get(0);
    alex = new class_745(Launch.world, new GameProfile(UUID.randomUUID(), "Alex"));
  }

  int passes(double x) {
    alex.x = x;
    return Launch.render(alex).size();
  }

  @Test
  void loadsWhatTheMetadataNamesWithDefaultsKeyAndTick() throws Exception {
    assertInstanceOf(NamePain.class, Launch.main);
    assertInstanceOf(ConfigGUI.class, Launch.modmenu);
    assertInstanceOf(NameplateRenderer.class, Launch.renderer.head.values().iterator().next());
    assertEquals(64, NamePain.config.visibleRange);
    assertTrue(Files.readString(Path.of("config/namepain.toml")).contains("visibleRange = 64"));
    assertEquals(List.of("key.namepain.showculled", -1, "Name Pain"),
        List.of(key.translationKey, key.keyCode, key.category));
    // Launch.load clears the end-of-tick listeners first, so 1 means this load registered exactly
    // one.
    assertEquals(1, ClientTickEvents.END_CLIENT_TICK.size());
  }

  @Test
  void showCulledFollowsTheKeyTickByTickAndDrawsOutTo64Blocks() {
    NamePain.config.visibleRange = 10;
    key.pressed = true;
    // Holding the key changes nothing until a tick: at 40 blocks, beyond the range of 10, there is
    // no plate.
    assertEquals(0, passes(40));
    class_310.instance.tick();
    assertTrue(NamePain.showCulled);
    // While showCulled is set, the reach is 64 blocks whatever the config says: 63.9 is drawn and
    // 64 is not.
    assertEquals(2, passes(63.9));
    assertEquals(0, passes(64));
    // Sneaking halves that reach to 32 and leaves one pass.
    alex.sneaking = true;
    assertEquals(1, passes(31.9));
    assertEquals(0, passes(32));
    key.pressed = false;
    class_310.instance.tick();
    assertFalse(NamePain.showCulled);
    assertEquals(0, passes(10));
  }

  @Test
  void rangeIsStrictAndSneakingCapsItAt32() {
    NamePain.config.visibleRange = 10;
    // The range bound is strict: 9.9 draws and 10 does not.
    assertEquals(2, passes(9.9));
    assertEquals(0, passes(10));
    alex.sneaking = true;
    assertEquals(1, passes(9.9));
    // Sneaking caps the range at 32 even when the config allows 64.
    NamePain.config.visibleRange = 64;
    assertEquals(1, passes(31.9));
    assertEquals(0, passes(32));
  }
}
