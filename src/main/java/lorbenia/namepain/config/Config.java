/*
 * Holds the user settings that AutoConfig stores under the mod id, which the renderer reads live
 * through NamePain.config. validatePostLoad runs after loading and forces each integer back into
 * range. RGBA groups four 0–255 channels, and each Max/Min pair is blended by the entity's health
 * fraction: Max at full health, Min at none.
 */
package lorbenia.namepain.config;

import java.time.MonthDay;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.ConfigEntry.BoundedDiscrete;
import me.shedaniel.autoconfig.annotation.ConfigEntry.Gui.CollapsibleObject;
import me.shedaniel.autoconfig.annotation.ConfigEntry.Gui.Excluded;
import me.shedaniel.autoconfig.annotation.ConfigEntry.Gui.Tooltip;

import lorbenia.namepain.NamePain;

@me.shedaniel.autoconfig.annotation.Config(name = NamePain.MOD_ID)
public class Config implements ConfigData {
  @Tooltip(count = 4)
  public boolean applyToMobs = true;

  @Tooltip(count = 6)
  public boolean seeInjuredNames = false;

  @Tooltip(count = 4)
  public boolean injuredAlwaysNamed = false;

  @Tooltip(count = 5)
  public boolean tamesAlwaysNamed = true;

  @Tooltip(count = 5)
  public boolean villagersAlwaysNamed = true;

  @Tooltip(count = 5)
  public boolean seeYourName = false;

  @Tooltip(count = 4)
  public boolean applyToScores = false;

  @Tooltip(count = 4)
  public boolean stripFormat = false;

  @Tooltip(count = 4)
  public boolean seeFrameNames = true;

  @Tooltip(count = 4)
  public boolean namesWithoutHUD = false;

  /**
   * The range is in blocks; the renderer squares it (64 gives 4096) to compare against squared
   * distance, so 0 hides every name unless showCulled is set.
   */
  @Tooltip(count = 9)
  @BoundedDiscrete(max = 64)
  public int visibleRange = 64;

  /**
   * Example at half health: text R = 255*0.5 + 255*0.5 = 255 and G = 255*0.5 + 0*0.5 = 127.5,
   * before the renderer rescales vibrancy.
   */
  @Tooltip
  @CollapsibleObject
  public RGBA nameMax = new RGBA(255, 255, 255, 255);
  @Tooltip
  @CollapsibleObject
  public RGBA nameMin = new RGBA(255, 0, 0, 255);
  @Tooltip
  @CollapsibleObject
  public RGBA plateMax = new RGBA(0, 0, 0, 63);
  @Tooltip
  @CollapsibleObject
  public RGBA plateMin = new RGBA(192, 0, 0, 63);

  public static class RGBA {
    @BoundedDiscrete(max = 255)
    public int R;
    @BoundedDiscrete(max = 255)
    public int G;
    @BoundedDiscrete(max = 255)
    public int B;
    @Tooltip
    @BoundedDiscrete(max = 255)
    public int A;

    RGBA(int r, int g, int b, int a) {
      R = r;
      G = g;
      B = b;
      A = a;
    }
  }

  /**
   * These are kept off the config screen, and each gates a style that applies only if the matching
   * date check below was true when the renderer class loaded.
   */
  @Excluded
  @Tooltip(count = 2)
  public boolean doValentines = true;

  @Excluded
  @Tooltip(count = 2)
  public boolean doAprilFools = true;

  @Override
  public void validatePostLoad() throws ValidationException {
    // Values over 64 drop to 64, and negatives also become 64, so -5 yields the full range rather
    // than zero.
    if (visibleRange > 64)
      visibleRange = 64;
    else if (visibleRange < 0)
      visibleRange = 64;

    // Each channel above 255 is cut to 255, while a negative channel is replaced by a fixed value
    // that varies by field; here it is 255.
    if (nameMax.R > 255)
      nameMax.R = 255;
    else if (nameMax.R < 0)
      nameMax.R = 255;
    if (nameMax.G > 255)
      nameMax.G = 255;
    else if (nameMax.G < 0)
      nameMax.G = 255;
    if (nameMax.B > 255)
      nameMax.B = 255;
    else if (nameMax.B < 0)
      nameMax.B = 255;
    if (nameMax.A > 255)
      nameMax.A = 255;
    else if (nameMax.A < 0)
      nameMax.A = 255;

    // Here negative red becomes 255, while negative green and blue become 0.
    if (nameMin.R > 255)
      nameMin.R = 255;
    else if (nameMin.R < 0)
      nameMin.R = 255;
    if (nameMin.G > 255)
      nameMin.G = 255;
    else if (nameMin.G < 0)
      nameMin.G = 0;
    if (nameMin.B > 255)
      nameMin.B = 255;
    else if (nameMin.B < 0)
      nameMin.B = 0;
    if (nameMin.A > 255)
      nameMin.A = 255;
    else if (nameMin.A < 0)
      nameMin.A = 255;

    if (plateMax.R > 255)
      plateMax.R = 255;
    else if (plateMax.R < 0)
      plateMax.R = 0;
    if (plateMax.G > 255)
      plateMax.G = 255;
    else if (plateMax.G < 0)
      plateMax.G = 0;
    if (plateMax.B > 255)
      plateMax.B = 255;
    else if (plateMax.B < 0)
      plateMax.B = 0;
    if (plateMax.A > 255)
      plateMax.A = 255;
    else if (plateMax.A < 0)
      plateMax.A = 64;

    // Here negative red becomes 192, and negative alpha becomes 64, as in plateMax.
    if (plateMin.R > 255)
      plateMin.R = 255;
    else if (plateMin.R < 0)
      plateMin.R = 192;
    if (plateMin.G > 255)
      plateMin.G = 255;
    else if (plateMin.G < 0)
      plateMin.G = 0;
    if (plateMin.B > 255)
      plateMin.B = 255;
    else if (plateMin.B < 0)
      plateMin.B = 0;
    if (plateMin.A > 255)
      plateMin.A = 255;
    else if (plateMin.A < 0)
      plateMin.A = 64;
  }

  /**
   * This reads the system clock's current date and is true only on 14 February.
   */
  public static boolean isValentines() {
    return MonthDay.now().getMonthValue() == 2 &&
        MonthDay.now().getDayOfMonth() == 14;
  }

  public static boolean isAprilFools() {
    return MonthDay.now().getMonthValue() == 4 &&
        MonthDay.now().getDayOfMonth() == 1;
  }
}
