// Stand-in for AutoConfig's config type, which its holder checks after each load.
package me.shedaniel.autoconfig;

public interface ConfigData {
  class ValidationException extends Exception {}

  default void validatePostLoad() throws ValidationException {}
}
