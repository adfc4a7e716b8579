// Minecraft stand-in: key, max damage (0: can't be damaged) and whether it can be worn.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;

public record Item(String key, int maxDamage, boolean equippable) {
	public Item components() { return this; }
	public boolean has(DataComponents type) { return equippable; }
}
