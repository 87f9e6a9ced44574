// Stand-in for Minecraft's entity renderer. Handlers injected at the head of render run first with a
// cancellable callback; unless one cancels, render draws the entity's custom name as its label.
package net.minecraft;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_897 {
  protected class_898 field_4676;
  private class_327 field_27761;
  public Map<Method, Object> head = new LinkedHashMap<>();

  public class_897(class_898 dispatcher, class_327 textRenderer) {
    field_4676 = dispatcher;
    field_27761 = textRenderer;
  }

  public void render(class_1297 entity, float yaw, float tickDelta, class_4587 matrices,
      class_4597 vertexConsumers, int light) {
    CallbackInfo callback = new CallbackInfo("render", true);
    for (Map.Entry<Method, Object> handler : head.entrySet()) {
      try {
        handler.getKey().invoke(handler.getValue(), entity, yaw, tickDelta, matrices, vertexConsumers,
            light, callback);
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    if (!callback.isCancelled() && entity.method_16914())
      field_27761.method_30882(entity.method_5797(), 0, 0, -1, false,
          matrices.method_23760().method_23761(), vertexConsumers, false, 0x40000000, light);
  }
}
