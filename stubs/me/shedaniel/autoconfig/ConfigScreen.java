// Stand-in for AutoConfig's config screen: no GUI, only its entries as AutoConfig builds them from the
// config's public fields, with their translation keys, tooltip keys and bounds. An entry's value is
// what the screen shows and edits; saving puts every value into the config and writes the file.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.annotation.ConfigEntry.BoundedDiscrete;
import me.shedaniel.autoconfig.annotation.ConfigEntry.Gui.CollapsibleObject;
import me.shedaniel.autoconfig.annotation.ConfigEntry.Gui.Excluded;
import me.shedaniel.autoconfig.annotation.ConfigEntry.Gui.Tooltip;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
  public static class Entry {
    public String key;
    public List<String> tooltipKeys = new ArrayList<>();
    public BoundedDiscrete bounds;
    public List<Entry> children = new ArrayList<>();
    public Object value;
    private Field field;
    private Object owner;
  }

  public class_437 parent;
  public String title;
  public List<Entry> entries = new ArrayList<>();
  private final ConfigHolder<?> holder;

  ConfigScreen(class_437 parent, String name, ConfigHolder<?> holder) {
    this.parent = parent;
    this.holder = holder;
    title = "text.autoconfig." + name + ".title";
    list(holder.getConfig(), "text.autoconfig." + name + ".option.", entries);
  }

  private static void list(Object owner, String prefix, List<Entry> into) {
    for (Field field : owner.getClass().getFields()) {
      if (field.isAnnotationPresent(Excluded.class))
        continue;
      Entry entry = new Entry();
      entry.key = prefix + field.getName();
      entry.field = field;
      entry.owner = owner;
      entry.value = get(field, owner);
      entry.bounds = field.getAnnotation(BoundedDiscrete.class);
      Tooltip tooltip = field.getAnnotation(Tooltip.class);
      for (int line = 0; tooltip != null && line < tooltip.count(); line++)
        entry.tooltipKeys.add(entry.key + ".@Tooltip" + (tooltip.count() == 1 ? "" : "[" + line + "]"));
      if (field.isAnnotationPresent(CollapsibleObject.class))
        list(entry.value, entry.key + ".", entry.children);
      into.add(entry);
    }
  }

  public void save() {
    apply(entries);
    holder.save();
  }

  private static void apply(List<Entry> entries) {
    for (Entry entry : entries) {
      try {
        // Values go into the config unchecked, unlike AutoConfig, whose slider for a
        // BoundedDiscrete option only offers values from min to max.
        entry.field.set(entry.owner, entry.value);
      }
      catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
      apply(entry.children);
    }
  }

  private static Object get(Field field, Object owner) {
    try {
      return field.get(owner);
    }
    catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
