// Stand-in for Minecraft's entity render dispatcher: the entity under the crosshair and the camera.
package net.minecraft;

import org.joml.Quaternionf;

public class class_898 {
  public record Camera(Quaternionf method_23767) {}

  public class_1297 field_4678;
  public Camera field_4686 = new Camera(new Quaternionf());
}
