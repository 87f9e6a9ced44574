// Stand-in for AutoConfig's option annotations, read by its config screen.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ConfigEntry {
  @Retention(RetentionPolicy.RUNTIME)
  @interface BoundedDiscrete {
    long min() default 0;

    long max();
  }

  interface Gui {
    @Retention(RetentionPolicy.RUNTIME)
    @interface CollapsibleObject {}

    @Retention(RetentionPolicy.RUNTIME)
    @interface Excluded {}

    @Retention(RetentionPolicy.RUNTIME)
    @interface Tooltip {
      int count() default 1;
    }
  }
}
