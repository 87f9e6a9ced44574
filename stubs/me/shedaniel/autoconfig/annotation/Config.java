// Stand-in for AutoConfig's config annotation: the file is config/NAME.toml.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
  String name();
}
