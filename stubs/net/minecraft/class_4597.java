// Stand-in for Minecraft's vertex consumer provider, only passed through.
package net.minecraft;

public interface class_4597 {}
