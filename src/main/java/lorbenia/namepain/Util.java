package lorbenia.namepain;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_268;

public class Util {
  // Basic utility functions:

  public static float getVibrancy(int R, int G, int B) {
    // Returns the largest channel, with ties going to R and then G. Example: (192, 0, 0) gives
    // 192, and (0, 0, 0) gives 0.
    return R >= G && R >= B ? R : G >= B ? G : B;
  }

  public static float getVibrancy(float R, float G, float B) {
    return R >= G && R >= B ? R : G >= B ? G : B;
  }

  // Team & Player search functions:

  /** Returns true if the two provided UUIDs have the same bits set.
   * False otherwise. */
  public static boolean equalUUIDs(UUID a, UUID b) {
    // Two null UUIDs count as different, so an entity without an owner never matches uuidMe.
    if (a == null || b == null)
      return false;
    return a.getLeastSignificantBits() == b.getLeastSignificantBits() &&
        a.getMostSignificantBits() == b.getMostSignificantBits();
  }

  /** Returns an AbstractTeam for a given entity. Handles players differently
   * from other entities since their teams depend on their PlayerUUID, and not
   * their EntityUUID. */
  public static class_268 getTeam(class_1309 entity) {
    if (entity == null)
      return null;
    // Players are looked up by profile name and other entities by method_5845; a null entity gives
    // a null team.
    if (entity instanceof class_1657)
      return entity.field_6002.method_8428()
          .method_1164(((class_1657) entity).method_7334().getName());
    return entity.field_6002.method_8428()
        .method_1164(entity.method_5845());
  }

  /** Tries to find a player with the given EntityUUID in the list of
   * loaded Player objects, in the given World. If found, it returns the
   * Player, otherwise null. */
  public static class_1657 UUIDToPlayer(class_1937 world, UUID id) {
    // Only loaded players are scanned. An owner who is not loaded yields null, and getTeam then
    // returns null too.
    for (int p = 0; p < world.method_18456().size(); p++)
      if (Util.equalUUIDs(id, world.method_18456().get(p).method_5667()))
        return world.method_18456().get(p); // list of LOADED players
    return null; // the player could potentially not be loaded but still on the
                 // server
  }
}
