// Stand-in for Minecraft's matrix stack: pushes, transforms and pops JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Entries hold only a position matrix, unlike Minecraft's, which also keep a normal matrix.
 */
public class class_4587 {
  public record Entry(Matrix4f method_23761) {}

  public Deque<Entry> stack = new ArrayDeque<>();

  public class_4587() {
    stack.push(new Entry(new Matrix4f()));
  }

  public void method_22903() {
    stack.push(new Entry(new Matrix4f(method_23760().method_23761())));
  }

  public void method_22904(double x, double y, double z) {
    method_23760().method_23761().translate((float) x, (float) y, (float) z);
  }

  public void method_22907(Quaternionf rotation) {
    method_23760().method_23761().rotate(rotation);
  }

  public void method_22905(float x, float y, float z) {
    method_23760().method_23761().scale(x, y, z);
  }

  public Entry method_23760() {
    return stack.peek();
  }

  public void method_22909() {
    stack.pop();
  }
}
