// Minecraft stand-in: the one component type that the mod asks for.
package net.minecraft.core.component;

public enum DataComponents { EQUIPPABLE }
