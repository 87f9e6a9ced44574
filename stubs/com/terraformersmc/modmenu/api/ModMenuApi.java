// Stand-in for Mod Menu's `modmenu` entrypoint type.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
  ConfigScreenFactory<?> getModConfigScreenFactory();
}
