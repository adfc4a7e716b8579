// Minecraft stand-in.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	/**
	 * Minecraft also has OFFHAND and BODY slots, among others, which this stub omits.
	 */
	MAINHAND, FEET, LEGS, CHEST, HEAD;

	public boolean isArmor() { return this != MAINHAND; }
}
