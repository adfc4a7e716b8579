// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.EnumMap;
import net.minecraft.world.item.ItemStack;

public class EntityEquipment extends EnumMap<EquipmentSlot, ItemStack> {
	public EntityEquipment() { super(EquipmentSlot.class); }

	public ItemStack get(EquipmentSlot slot) { return getOrDefault(slot, ItemStack.EMPTY); }
}
