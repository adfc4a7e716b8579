// Minecraft stand-in.
package net.minecraft.core.component;

public interface DataComponentHolder {}
