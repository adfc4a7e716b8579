// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.world.item.Item;

public enum BuiltInRegistries {
	ITEM;

	/**
	 * Minecraft returns a ResourceLocation here, but this stub returns a plain String.
	 */
	public String getKey(Item item) { return item.key(); }
}
