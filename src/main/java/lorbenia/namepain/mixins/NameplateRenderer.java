package lorbenia.namepain.mixins;

import java.util.UUID;

import lorbenia.namepain.NamePain;
import lorbenia.namepain.Util;
import lorbenia.namepain.config.Config;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1496;
import net.minecraft.class_1531;
import net.minecraft.class_1533;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3988;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4844;
import net.minecraft.class_742;
import net.minecraft.class_745;
import net.minecraft.class_746;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public class NameplateRenderer {
  @Shadow
  protected class_898 field_4676;

  @Shadow
  private class_327 field_27761;

  // Miscellaneous variables:

  private static float strHalfWidth;
  private static Matrix4f matrix;

  // LE stands for looked entity:

  private static class_1309 entityLE;
  private static class_268 teamLE;
  private static UUID uuidLEOwner;

  // PE stands for player entity:

  private static class_742 entityPE;
  private static class_269 scoreboard;
  private static class_266 scoreobjective;

  // ME stands for my entity:

  private static class_746 entityMe;
  private static UUID uuidMe;
  private static class_268 teamMe;

  // Measured variables:

  private static boolean isStanding = true, isVisible = true,
      canRenderName = false;

  private static double renderHeight = 0.0, distanceSq = 0.0;

  private static float distanceCullingSq = 4096, distanceStandingSq = 4096,
      distanceSneakingSq = 1024;

  // Heart decorations:

  private static String strHeart_ = class_124.field_1061.toString() + "❤ " +
      class_124.field_1070.toString();
  private static String str_Heart = class_124.field_1061.toString() + " ❤" +
      class_124.field_1070.toString();

  // Computed variables:

  private static float health = 1.0F, healthInv = 0.0F;
  private static float strR = 255, strG = 255, strB = 255, strA = 255, strScaleV = 255;
  private static int strARGB = -1, strARGBFaded = 0x20FFFFFF;
  private static float bgR = 0, bgG = 0, bgB = 0, bgScaleV = 0;
  private static int bgARGB = 0x40000000;

  // Date variables:

  private static boolean isValentines = Config.isValentines();
  private static boolean isAprilFools = Config.isAprilFools();

  /**
   * Armor stands, non-living entities and the case with no client player fall through to the
   * vanilla plate. Every other living entity reaches the cancel at the end, so only the plates
   * drawn here appear.
   */
  @Inject(at = @At("HEAD"), method = "render", cancellable = true)
  public void onRenderNameplate(class_1297 entity, float yaw,
      float tickDelta, class_4587 matrixStack, class_4597 vertexConsumers,
      int packedLight, CallbackInfo callback) {
    // Try to cast the entity as a Frame if it is an instance of class:
    if (entity instanceof class_1533) {
      // Returning before the cancel lets the vanilla plate draw when seeFrameNames is on.
      if (!NamePain.config.seeFrameNames)
        callback.cancel();
      return;
    }
    // Try to cast the entity as an ArmorStand if it is an instance of class:
    else if (entity instanceof class_1531)
      return;
    // Try to cast the entity as a Living Entity if it is an instance of class:
    else if (!(entity instanceof class_1309))
      return;

    entityLE = (class_1309) entity;

    // #region Detect Rendering Conditions

    // Use the client instance to get a reference to our own entity (Player):
    if (class_310.method_1551().field_1724 == null)
      return; // if we can't get it - nevermind

    entityMe = class_310.method_1551().field_1724;

    // Initialize our Player id if it has not been initialized yet:
    if (uuidMe == null)
      uuidMe = class_4844.method_43343(entityMe.method_7334());

    // Check if the looked at entity is sneaking:
    isStanding = !entityLE.method_5715();

    // Measure the distance between us and the looked at entity:
    distanceSq = entityMe.method_5858(entityLE);

    // If global render is on and standing distance is not set to 4096:
    if (NamePain.showCulled && distanceStandingSq != 4096) {
      // Set standing distance to 4096 and sneaking distance to 1024:
      distanceStandingSq = 4096;
      distanceSneakingSq = 1024;
    }
    // Otherwise, if the global render is off:
    else if (!NamePain.showCulled) {
      // Update the distanceCullingSq if the visibleRange setting was changed:
      distanceCullingSq = NamePain.config.visibleRange * NamePain.config.visibleRange;

      // If the distanceCullingSq is different from the standing distance:
      if (distanceCullingSq != distanceStandingSq) {
        // Set the standing distance to the distanceCullingSq and then set
        // the sneaking distance. If the distanceCullingSq is shorter than
        // the default values of Minecraft set the sneaking distance to that,
        // otherwise set the sneaking distance to the default value:
        distanceStandingSq = distanceCullingSq;
        distanceSneakingSq = distanceCullingSq < 1024 ? distanceCullingSq : 1024;
      }
    }

    // If the distance between us and the entity is smaller than the Standing
    // distance, when the entity is standing, or Sneaking distance otherwise:
    if (distanceSq < (isStanding ? distanceStandingSq : distanceSneakingSq)) {
      // #region Name Tag rendering conditions

      // Check if the looked at entity is not invisible to us:
      isVisible = !entityLE.method_5756(entityMe);

      // Try to find the entity's AbstractTeam:
      teamLE = Util.getTeam(entityLE);

      // Try to get the UUID of the entity's owner if the looked at entity is
      // tameable or a horse:
      try {
        // Only class_1321 and class_1496 yield an owner here; any other entity gets null.
        uuidLEOwner = entityLE instanceof class_1321 ? ((class_1321) entityLE).method_6139()
            : entityLE instanceof class_1496 ? ((class_1496) entityLE).method_6768() : null;
      }
      // The owner lookup may throw an IllegalArgumentException:
      catch (IllegalArgumentException iax) {
        uuidLEOwner = null;
      }

      // If the entity has an Owner and no Team of its own,
      if (uuidLEOwner != null && teamLE == null)
        // Try to replace our teamLE with the Team of the Player identified by
        // the EntityUUID of the looked at entity's Owner:
        teamLE = Util.getTeam(Util.UUIDToPlayer(entityLE.field_6002, uuidLEOwner));

      // If the looked at entity is in a Team and is not the player itself:
      if (teamLE != null && entityLE != entityMe) {
        // Try to find and assign the Team the player is in:
        teamMe = Util.getTeam(entityMe);

        // Apply the Team's name tag visibility rule:
        switch (teamLE.method_1201()) {
          // Always: render if we can see the entity:
          case field_1442:
            canRenderName = isVisible;
            break;
          // Never: do not render:
          case field_1443:
            canRenderName = false;
            break;
          // Hidden for other teams: render allies (even invisible ones if the
          // team can see friendly invisibles) or, without a team of our own,
          // any entity we can see:
          case field_1444:
            canRenderName = teamMe == null ? isVisible
                : teamLE.method_1206(teamMe) && (teamLE.method_1199() || isVisible);
            break;
          // Hidden for own team: render only entities we can see that are not
          // on our team:
          case field_1446:
            canRenderName = teamMe == null ? isVisible
                : !teamLE.method_1206(teamMe) && isVisible;
            break;
          // Any other rule value renders the name even when the entity is not visible.
          default:
            canRenderName = true;
            break;
        }

        // Only render names if the Player has the HUD rendered or the
        // namesWithoutHUD configuration field is set to true:
        canRenderName = canRenderName && (class_310.method_1498() || NamePain.config.namesWithoutHUD);
      }
      else
        // Only render if the HUD is rendered (or namesWithoutHUD is set), we
        // are able to see the looked at entity, and it has no passengers:
        canRenderName = (class_310.method_1498() || NamePain.config.namesWithoutHUD) && isVisible && !entityLE.method_5782();

      // #region Name Tag rendering
      if (shouldRenderNameplate()) {
        // #region Rendering Calculations

        renderHeight = entityLE.method_17682() + 0.5F; // this helps us to correctly render the name plate above their head

        // Relative health to RGB values:

        health = entityLE.method_6032() / entityLE.method_6063();
        healthInv = 1 - health; // 1.0 - health

        strR = (NamePain.config.nameMax.R * health + NamePain.config.nameMin.R * healthInv);
        strG = (NamePain.config.nameMax.G * health + NamePain.config.nameMin.G * healthInv);
        strB = (NamePain.config.nameMax.B * health + NamePain.config.nameMin.B * healthInv);
        strA = (NamePain.config.nameMax.A * health + NamePain.config.nameMin.A * healthInv);

        // Scale the blended color so its vibrancy matches the health-weighted
        // vibrancy of the two configured extremes:
        strScaleV = (Util.getVibrancy(NamePain.config.nameMax.R, NamePain.config.nameMax.G,
            NamePain.config.nameMax.B) * health +
            Util.getVibrancy(NamePain.config.nameMin.R, NamePain.config.nameMin.G,
                NamePain.config.nameMin.B) * healthInv)
            / Util.getVibrancy(strR, strG, strB);

        // RGBA to RGB + A:
        strARGB = (int) (strR * strScaleV) & 0xFF;
        strARGB = (strARGB << 8) | ((int) (strG * strScaleV) & 0xFF);
        strARGB = (strARGB << 8) | ((int) (strB * strScaleV) & 0xFF);

        // Faded text alpha is about an eighth of the text alpha:
        strARGBFaded = ((int) (strA < 32.1F ? 4.1F : strA * 0.1255F) & 0xFF);
        strARGBFaded = (strARGBFaded << 24) | strARGB;

        strARGB = ((int) (strA < 4 ? 4 : strA) & 0xFF) << 24 | strARGB;

        bgR = NamePain.config.plateMax.R * health + NamePain.config.plateMin.R * healthInv;
        bgG = NamePain.config.plateMax.G * health + NamePain.config.plateMin.G * healthInv;
        bgB = NamePain.config.plateMax.B * health + NamePain.config.plateMin.B * healthInv;

        // Scale the blended color so its vibrancy matches the health-weighted
        // vibrancy of the two configured extremes:
        bgScaleV = (Util.getVibrancy(NamePain.config.plateMax.R, NamePain.config.plateMax.G,
            NamePain.config.plateMax.B) * health +
            Util.getVibrancy(NamePain.config.plateMin.R, NamePain.config.plateMin.G,
                NamePain.config.plateMin.B) * healthInv)
            / Util.getVibrancy(bgR, bgG, bgB);

        // RGBA to RGB + A:
        bgARGB = (int) (bgR * bgScaleV) & 0xFF;
        bgARGB = (bgARGB << 8) | ((int) (bgG * bgScaleV) & 0xFF);
        bgARGB = (bgARGB << 8) | ((int) (bgB * bgScaleV) & 0xFF);

        // Plate alpha is blended linearly without vibrancy scaling.
        bgARGB = ((int) (NamePain.config.plateMax.A * health + NamePain.config.plateMin.A * healthInv) & 0xFF) << 24 | bgARGB;

        // #region Draw Name Tag block
        // Check if the looked at entity is a Player:
        if (entityLE instanceof class_742) {
          // Cast it as a Player Entity:
          entityPE = (class_742) entityLE;

          // Check if the distance between us and it is lower than 10 blocks:
          if (distanceSq < 100.0) {
            // #region Draw Score Tag
            // Get the world's scoreboard:
            scoreboard = entityPE.field_6002.method_8428();

            // Get the objective displayed in slot 2:
            scoreobjective = scoreboard.method_1189(2);

            // If a displayed objective exists,
            if (scoreobjective != null) {
              // Draw the score above the name:

              if (NamePain.config.applyToScores)
                drawNameplate(
                    formatScore(entityPE, scoreboard, scoreobjective, NamePain.config.stripFormat),
                    strARGB, strARGBFaded, bgARGB, matrixStack, vertexConsumers, packedLight);
              else
                drawNameplate(formatScore(entityPE, scoreboard, scoreobjective, false),
                    (isStanding ? -1 : 0x20FFFFFF), 0x20FFFFFF, 0x40000000, matrixStack,
                    vertexConsumers, packedLight);

              // Scores should be nudged up to avoid overlapping the Name Tag
              renderHeight += .25875;
            }
          }

          // #region Draw Name Tag:
          // Draw the name:
          drawNameplate(formatTeamName(entityPE.method_7334().getName(), teamLE), strARGB,
              strARGBFaded, bgARGB, matrixStack, vertexConsumers, packedLight);
        }
        else if (NamePain.config.applyToMobs)
          drawNameplate(formatTeamName(
              entityLE.method_16914() ? entityLE.method_5797().getString()
                  : entityLE.method_5864().method_5897().getString(),
              teamLE), strARGB, strARGBFaded, bgARGB, matrixStack, vertexConsumers,
              packedLight);
        else
          drawNameplate(formatTeamName(
              entityLE.method_16914() ? entityLE.method_5797().getString()
                  : entityLE.method_5864().method_5897().getString(),
              teamLE),
              (isStanding ? -1 : 0x20FFFFFF), 0x20FFFFFF, 0x40000000, matrixStack,
              vertexConsumers, packedLight);
      }
    }

    // Don't render any other nameplates, since the plates we need have been
    // rendered now, if we needed to render them:
    callback.cancel();
    // #endregion
  }

  /**
   * Returns false whenever canRenderName is false. It reads entityLE, distanceSq, uuidLEOwner and
   * uuidMe as set by the caller, so it is only valid inside onRenderNameplate.
   */
  private boolean shouldRenderNameplate() {
    if (canRenderName) {
      // Always render other players; our own name only if the
      // configuration field seeYourName is set to true:
      if ((NamePain.config.seeYourName
          ? class_742.class
          : class_745.class).isInstance(entityLE))
        return true;
      else if (NamePain.config.seeInjuredNames &&
          distanceSq <= 25 && // = 5 * 5
          entityLE.method_6032() < entityLE.method_6063() &&
          !entityLE.method_16914()) {
        // Injured, unnamed entities within 5 blocks: render the one under the
        // crosshair, or any in line of sight if injuredAlwaysNamed is set:
        if (entityLE == field_4676.field_4678)
          return true;
        else if (NamePain.config.injuredAlwaysNamed &&
            entityMe.method_6057(entityLE))
          return true;
        else
          return false;
      }
      else if (entityLE.method_16914()) {
        // This branch is reached only for named entities, while the injured branch above covers
        // only unnamed ones, so the two never overlap.
        if (entityLE.method_5807() || entityLE == field_4676.field_4678)
          return true;
        else if (NamePain.config.tamesAlwaysNamed &&
            Util.equalUUIDs(uuidLEOwner, uuidMe))
          return true;
        else if (NamePain.config.villagersAlwaysNamed &&
            entityLE instanceof class_3988)
          return true;

      }
    }

    return false;
  }

  // #region Text parsing

  // Formats the looked at player's score for the given objective:
  private static class_2561 formatScore(class_742 player,
      class_269 board, class_266 objective, boolean stripFormat) {
    return stripFormat
        ? class_2561.method_43470(
            board.method_1180(player.method_7334().getName(), objective)
                .method_1126() +
                " " + objective.method_1114().getString())
        : class_2561
            .method_43470(board.method_1180(player.method_7334().getName(), objective)
                .method_1126() +
                " ")
            .method_10852(objective.method_1114()); // SPACE is important here
  }

  // Parses the name of entities based on their team (if any):
  private static class_2561 formatTeamName(String name, class_268 team) {
    // If the entity is in a team and the Name Tag has no strict format,
    // apply the team color on the name, otherwise strip its formatting:
    return team != null && !NamePain.config.stripFormat
        ? formatName(team.method_1202().toString() + name + class_124.field_1070.toString())
        : formatName(class_124.method_539(name));
  }

  // Parse name with hearts around it in valentines:
  private static class_2561 formatName(String name) {
    // Valentines takes precedence over April Fools, so only one decoration is ever added.
    return class_2561.method_43470(
        isValentines && NamePain.config.doValentines
            ? strHeart_ + name + str_Heart
            : isAprilFools && NamePain.config.doAprilFools
                ? class_124.field_1051.toString() + name + class_124.field_1070.toString()
                : name);
  }

  // Draws a score or Name Tag:
  private void drawNameplate(class_2561 txt, int strARGB, int strARGBFaded,
      int bgARGB, class_4587 matrixStack, class_4597 vertexConsumers, int packedLight) {
    // This push is matched by the pop at the end, so the translation and scale stay local to this
    // plate.
    matrixStack.method_22903();
    matrixStack.method_22904(0.0, renderHeight, 0.0);

    // Rotate the plate to always face the camera:
    matrixStack.method_22907(field_4676.field_4686.method_23767());

    // Scale the plate to avoid overlapping:
    matrixStack.method_22905(-0.025F, -0.025F, 0.025F); // 40 times smaller by 3 axis

    // Coordinates of the Blocks should be transformable to Screen
    // Coordinates before their Text Dimensions can apply to them.
    matrix = matrixStack.method_23760().method_23761();

    // Starting at minus half the width centres the text on the entity.
    strHalfWidth = -field_27761.method_27525(txt) / 2;

    // Draw the faded text with the plate background, seen through blocks
    // while standing:
    field_27761.method_30882(txt, strHalfWidth, 0, strARGBFaded, false, matrix, vertexConsumers,
        isStanding, bgARGB, packedLight);

    // Draw the text:
    if (isStanding)
      field_27761.method_30882(txt, strHalfWidth, 0, strARGB, false, matrix,
          vertexConsumers, false, 0, packedLight);

    matrixStack.method_22909();
  }
}
