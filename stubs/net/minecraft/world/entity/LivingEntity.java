// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
	protected final EntityEquipment equipment = new EntityEquipment();

	public LivingEntity() { super(null, null); }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.get(slot); }
	/**
	 * This stub only stores the stack, whereas Minecraft's version also runs equip handling.
	 */
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
}
