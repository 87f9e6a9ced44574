/*
 * Renders entities through Launch and reduces each draw to its text, colours and see-through flag,
 * to check which plates the mixin draws and how they look. Each test starts from the default
 * config, with the local player Steve at the origin, Alex at 5 blocks with 10 of 20 health, and
 * both holiday flags off. It then changes one setting or entity field at a time.
 */
package lorbenia.namepain.mixins;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import lorbenia.namepain.NamePain;
import lorbenia.namepain.config.Config;
import net.fabricmc.loader.Launch;
import net.minecraft.*;

class NameplateRendererTest {
  Config config;
  class_1937 world;
  class_745 alex;

  @BeforeEach
  void load() throws Exception {
    Files.deleteIfExists(Path.of("config/namepain.toml"));
    Launch.load();
    config = NamePain.config;
    world = Launch.world;
    alex = new class_745(world, new GameProfile(UUID.randomUUID(), "Alex"));
    alex.x = 5;
    alex.health = 10;
    // The flags are static, so a value set by one test would otherwise carry into the next.
    holidays(false, false);
  }

  static void holidays(boolean valentines, boolean aprilFools) throws Exception {
    for (String flag : List.of("isValentines", "isAprilFools")) {
      Field field = NameplateRenderer.class.getDeclaredField(flag);
      field.setAccessible(true);
      field.set(null, flag.equals("isValentines") ? valentines : aprilFools);
    }
  }

  <T extends class_1297> T named(T entity, String name) {
    // A null name leaves the mob without a custom name, so any plate shows its type name Pig; x =
    // 3 keeps it within 5 blocks.
    entity.customName = name == null ? null : class_2561.method_43470(name);
    entity.typeName = class_2561.method_43470("Pig");
    entity.x = 3;
    return entity;
  }

  class_268 team(String member) {
    class_268 team = new class_268();
    team.color = class_124.field_1061;
    // Teams are looked up by member name; the red code c makes names come out as §c…§r.
    world.scoreboard.teams.put(member, team);
    return team;
  }

  static List<String> plates(class_1297 entity) {
    return Launch.render(entity).stream().map(draw -> String.format("%s %08X %08X%s", draw.text(),
        draw.color(), draw.background(), draw.seeThrough() ? " see-through" : "")).toList();
  }

  static List<String> names(class_1297 entity) {
    // distinct folds the see-through pass and the normal pass of one name into one entry.
    return Launch.render(entity).stream().map(class_327.Draw::text).distinct().toList();
  }

  @Test
  void healthColoursAFadedSeeThroughAndANormalPassWhileStanding() {
    // Standing gives a faded see-through pass over a tinted backdrop, then a full pass with none;
    // sneaking keeps only the faded pass.
    assertEquals(List.of("Alex 20FF7F7F 3F600000 see-through", "Alex FFFF7F7F 00000000"), plates(alex));
    alex.sneaking = true;
    assertEquals(List.of("Alex 20FF7F7F 3F600000"), plates(alex));
    class_746 me = class_310.instance.field_1724;
    assertEquals(List.of(), names(me));
    config.seeYourName = true;
    assertEquals(List.of("Steve"), names(me));
  }

  @Test
  void teamRulesDecideAndColourTheName() {
    class_268 red = team("Alex"), blue = new class_268();
    // From these expectations: an invisible Alex is hidden; field_1443 hides him even from a
    // teamless Steve; field_1444 hides him from Steve on another team; field_1446 hides him from
    // Steve on the same team; friendlyInvisibles lets a teammate see him while he is invisible.
    assertEquals(List.of("§cAlex§r"), names(alex));
    alex.invisible = true;
    assertEquals(List.of(), names(alex));
    red.visibility = class_268.Visibility.field_1443;
    alex.invisible = false;
    assertEquals(List.of(), names(alex));
    red.visibility = class_268.Visibility.field_1444;
    assertEquals(List.of("§cAlex§r"), names(alex));
    world.scoreboard.teams.put("Steve", blue);
    assertEquals(List.of(), names(alex));
    world.scoreboard.teams.put("Steve", red);
    alex.invisible = true;
    assertEquals(List.of(), names(alex));
    red.friendlyInvisibles = true;
    assertEquals(List.of("§cAlex§r"), names(alex));
    red.visibility = class_268.Visibility.field_1446;
    alex.invisible = false;
    assertEquals(List.of(), names(alex));
    world.scoreboard.teams.put("Steve", blue);
    assertEquals(List.of("§cAlex§r"), names(alex));
    config.stripFormat = true;
    assertEquals(List.of("Alex"), names(alex));
  }

  @Test
  void namedMobsUnderTheCrosshairShownAlwaysOwnedOrVillagers() {
    class_1309 bob = named(new class_1309(world), "Bob");
    // A named mob gets no plate by itself; it shows once it is Launch.dispatcher's field_4678, or
    // when customNameVisible is set.
    assertEquals(List.of(), names(bob));
    Launch.dispatcher.field_4678 = bob;
    assertEquals(List.of("Bob"), names(bob));
    assertEquals(List.of(), names(named(new class_1309(world), null)));
    bob.customNameVisible = true;
    Launch.dispatcher.field_4678 = null;
    assertEquals(List.of("Bob"), names(bob));
    class_1496 horse = named(new class_1496(world), "Star");
    // Steve owns the horse. With tamesAlwaysNamed and villagersAlwaysNamed at their defaults both
    // names show, and turning them off hides both.
    horse.owner = class_310.instance.field_1724.uuid;
    assertEquals(List.of("Star"), names(horse));
    class_3988 trader = named(new class_3988(world), "Trader");
    assertEquals(List.of("Trader"), names(trader));
    config.tamesAlwaysNamed = config.villagersAlwaysNamed = false;
    assertEquals(List.of(), names(horse));
    assertEquals(List.of(), names(trader));
  }

  @Test
  void aTameTakesTheTeamOfItsOwnerWhileTheOwnerIsLoaded() {
    team("Alex");
    class_1321 rex = named(new class_1321(world), "Rex");
    rex.owner = alex.uuid;
    rex.customNameVisible = true;
    assertEquals(List.of("§cRex§r"), names(rex));
    // An owner UUID that matches no created entity leaves the plain, uncoloured name.
    rex.owner = UUID.randomUUID();
    assertEquals(List.of("Rex"), names(rex));
  }

  @Test
  void injuredUnnamedMobsWithin5Blocks() {
    class_1309 pig = named(new class_1309(world), null);
    pig.health = 5;
    Launch.dispatcher.field_4678 = pig;
    // The injured pig needs seeInjuredNames while it is field_4678, and at 5.1 blocks it is
    // dropped. Otherwise it needs injuredAlwaysNamed, and it is hidden once its inSight is false.
    assertEquals(List.of(), names(pig));
    config.seeInjuredNames = true;
    assertEquals(List.of("Pig"), names(pig));
    pig.x = 5.1;
    assertEquals(List.of(), names(pig));
    pig.x = 3;
    Launch.dispatcher.field_4678 = null;
    assertEquals(List.of(), names(pig));
    config.injuredAlwaysNamed = true;
    assertEquals(List.of("Pig"), names(pig));
    pig.inSight = false;
    assertEquals(List.of(), names(pig));
  }

  @Test
  void withoutApplyToMobsMobsGetThePlainColours() {
    config.applyToMobs = false;
    config.seeInjuredNames = true;
    class_1309 pig = named(new class_1309(world), null);
    pig.health = 5;
    Launch.dispatcher.field_4678 = pig;
    // Without applyToMobs, the pig's two passes use white text and the plain 40000000 backdrop
    // instead of health colours.
    assertEquals(List.of("Pig 20FFFFFF 40000000 see-through", "Pig FFFFFFFF 00000000"), plates(pig));
  }

  @Test
  void scoreLineWithin10BlocksUnderTheName() {
    class_266 kills = new class_266(class_2561.method_43470("Kills"));
    world.scoreboard.display[2] = kills;
    kills.scores.put("Alex", 3);
    // The two passes of the score line come before the two passes of the name.
    assertEquals(List.of("3 Kills 20FFFFFF 40000000 see-through", "3 Kills FFFFFFFF 00000000",
        "Alex 20FF7F7F 3F600000 see-through", "Alex FFFF7F7F 00000000"), plates(alex));
    List<class_327.Draw> draws = Launch.textRenderer.draws;
    // Draws 0 and 2 are the first passes of the score and the name; the name sits 0.25875 higher
    // in m31, checked to 1e-5 for float rounding.
    assertEquals(0.25875, draws.get(2).matrix().m31() - draws.get(0).matrix().m31(), 1e-5);
    config.applyToScores = true;
    assertEquals("3 Kills 20FF7F7F 3F600000 see-through", plates(alex).get(0));
    alex.x = 10;
    // At 10 blocks the score line is gone and only the name stays.
    assertEquals(List.of("Alex"), names(alex));
  }

  @Test
  void theGameKeepsItsLabelForFramesArmorStandsOtherEntitiesAndWithoutAPlayer() {
    class_1533 frame = named(new class_1533(world), "Map");
    // A frame keeps a single plain pass: white text, the 40000000 backdrop, not see-through.
    assertEquals(List.of("Map FFFFFFFF 40000000"), plates(frame));
    config.seeFrameNames = false;
    assertEquals(List.of(), names(frame));
    assertEquals(List.of("Stand"), names(named(new class_1531(world), "Stand")));
    // Armor stands and plain entities keep their labels, while a named mob like Bob gets none by
    // default.
    assertEquals(List.of("Arrow"), names(named(new class_1297(world), "Arrow")));
    class_1309 bob = named(new class_1309(world), "Bob");
    assertEquals(List.of(), names(bob));
    // With no local player, Bob falls back to the single plain label.
    class_310.instance.field_1724 = null;
    assertEquals(List.of("Bob FFFFFFFF 40000000"), plates(bob));
  }

  @Test
  void noPlateWithTheHudHiddenOnInvisiblesOrOnEntitiesCarryingPassengers() {
    class_310.instance.hudHidden = true;
    // With the HUD hidden there is no plate unless namesWithoutHUD is set; carrying a passenger
    // then hides it, yet a plate still shows for a team member.
    assertEquals(List.of(), names(alex));
    config.namesWithoutHUD = true;
    assertEquals(List.of("Alex"), names(alex));
    alex.hasPassengers = true;
    assertEquals(List.of(), names(alex));
    team("Alex");
    assertEquals(List.of("§cAlex§r"), names(alex));
  }

  @Test
  void heartsOnValentinesWhichWinsOverAprilFools() throws Exception {
    holidays(false, true);
    // April Fools wraps the name in §k; when both flags are set the Valentines hearts win, until
    // doValentines is turned off.
    assertEquals(List.of("§kAlex§r"), names(alex));
    holidays(true, true);
    assertEquals(List.of("§c❤ §rAlex§c ❤§r"), names(alex));
    config.doValentines = false;
    assertEquals(List.of("§kAlex§r"), names(alex));
  }
}
