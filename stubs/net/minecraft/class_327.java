// Stand-in for Minecraft's text renderer: nothing is drawn; each draw call is recorded with the
// matrix it was placed by. Every character counts 6 pixels wide.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_327 {
  public record Draw(String text, int color, boolean seeThrough, int background, Matrix4f matrix) {}

  public List<Draw> draws = new ArrayList<>();

  public int method_27525(class_2561 text) {
    return class_124.method_539(text.getString()).length() * 6;
  }

  public void method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
      class_4597 vertexConsumers, boolean seeThrough, int background, int light) {
    draws.add(new Draw(text.getString(), color, seeThrough, background, new Matrix4f(matrix)));
  }
}
