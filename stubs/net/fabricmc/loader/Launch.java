// Stand-in for Fabric Loader starting the Minecraft client with this mod, in place of the game. It
// reads fabric.mod.json and the mixin config, creates the entrypoints and the mixins by the names
// found there, injects each mixin's @Inject handler at the head of the entity renderer's render
// (its @Shadow fields are the renderer's) and runs onInitialize. main then shows a small scene: the
// plates drawn, the show-culled key held for one tick, and the config screen.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.ConfigScreen;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;

public class Launch {
  public static class_327 textRenderer;
  public static class_898 dispatcher;
  public static class_897 renderer;
  public static class_1937 world;
  public static Object main, modmenu;

  public static void load() throws Exception {
    ClientTickEvents.END_CLIENT_TICK.clear();
    class_310.instance = new class_310();
    world = new class_1937();
    class_310.instance.field_1724 = new class_746(world, new GameProfile(new UUID(0, 1), "Steve"));
    textRenderer = new class_327();
    dispatcher = new class_898();
    renderer = new class_897(dispatcher, textRenderer);
    JsonObject mod = json("fabric.mod.json", JsonObject.class);
    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
    // Only the first class listed under main and under modmenu is created, unlike Fabric Loader,
    // which creates every entrypoint listed.
    main = create(entrypoints.getAsJsonArray("main").get(0).getAsString());
    modmenu = create(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
    for (JsonElement mixins : mod.getAsJsonArray("mixins")) {
      JsonObject config = json(mixins.getAsString(), JsonObject.class);
      // Only each mixin config's client list is read; Mixin also applies the classes listed under
      // its mixins key.
      for (JsonElement name : config.getAsJsonArray("client")) {
        Object mixin = create(config.get("package").getAsString() + "." + name.getAsString());
        for (Field shadow : mixin.getClass().getDeclaredFields())
          if (shadow.isAnnotationPresent(Shadow.class)) {
            Field field = class_897.class.getDeclaredField(shadow.getName());
            field.setAccessible(true);
            shadow.setAccessible(true);
            // A @Shadow field gets the renderer's value once, at load; with Mixin it is the
            // renderer's own field, so later changes to that field would be seen.
            shadow.set(mixin, field.get(renderer));
          }
        for (Method handler : mixin.getClass().getDeclaredMethods()) {
          Inject inject = handler.getAnnotation(Inject.class);
          // Only handlers at HEAD of render are kept, in the renderer's head map; Mixin weaves
          // every @Inject into its target's bytecode.
          if (inject != null && inject.method()[0].equals("render") && inject.at()[0].value().equals("HEAD"))
            renderer.head.put(handler, mixin);
        }
      }
    }
    ((ModInitializer) main).onInitialize();
  }

  private static Object create(String className) throws Exception {
    return Class.forName(className).getConstructor().newInstance();
  }

  private static <T> T json(String resource, Class<T> type) throws Exception {
    try (Reader reader = new InputStreamReader(Launch.class.getClassLoader().getResourceAsStream(resource),
        StandardCharsets.UTF_8)) {
      return new Gson().fromJson(reader, type);
    }
  }

  /** Renders the entity as the game does each frame, and returns the draws that it made. */
  public static List<class_327.Draw> render(class_1297 entity) {
    textRenderer.draws.clear();
    renderer.render(entity, 0, 0, new class_4587(), null, 0xF000F0);
    return textRenderer.draws;
  }

  public static void main(String[] args) throws Exception {
    load();
    class_266 kills = new class_266(class_2561.method_43470("Kills"));
    world.scoreboard.display[2] = kills;
    kills.scores.put("Alex", 3);
    class_745 alex = new class_745(world, new GameProfile(UUID.randomUUID(), "Alex"));
    class_1309 pig = new class_1309(world);
    pig.typeName = class_2561.method_43470("Pig");
    dispatcher.field_4678 = pig;
    class_1533 frame = new class_1533(world);
    frame.customName = class_2561.method_43470("Map");
    class_745 zed = new class_745(world, new GameProfile(UUID.randomUUID(), "Zed"));
    alex.x = 6;
    alex.health = 8;
    pig.x = 3;
    pig.health = 4;
    zed.x = 48;
    for (class_1297 entity : List.of(alex, pig, frame, zed))
      print(entity);
    class_304 key = class_310.instance.keyBindings.get(0);
    key.pressed = true;
    class_310.instance.tick();
    System.out.println("While " + key.translationKey + " is held:");
    print(zed);
    key.pressed = false;
    class_310.instance.tick();

    Map<?, ?> lang = json("assets/namepain/lang/en_us.json", Map.class);
    ConfigScreen screen = (ConfigScreen) ((ModMenuApi) modmenu).getModConfigScreenFactory().create(new class_437());
    System.out.println("Config screen " + lang.get(screen.title) + ":");
    print(screen.entries, lang, "  ");
  }

  private static void print(class_1297 entity) {
    System.out.printf("At %.0f blocks:%n", Math.sqrt(class_310.instance.field_1724.method_5858(entity)));
    for (class_327.Draw draw : render(entity))
      System.out.printf("  \"%s\" text %08X plate %08X%s, %.2f high%n", draw.text(), draw.color(),
          draw.background(), draw.seeThrough() ? " see-through" : "", draw.matrix().m31());
  }

  private static void print(List<ConfigScreen.Entry> entries, Map<?, ?> lang, String indent) {
    for (ConfigScreen.Entry entry : entries) {
      System.out.println(indent + lang.get(entry.key) + (entry.children.isEmpty() ? ": " + entry.value : "")
          + (entry.bounds == null ? "" : " (" + entry.bounds.min() + " to " + entry.bounds.max() + ")"));
      print(entry.children, lang, indent + "  ");
    }
  }
}
