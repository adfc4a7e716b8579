// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.server.level.*;

public class ItemStack implements DataComponentHolder, ItemInstance {
	public static final ItemStack EMPTY = new ItemStack(new Item("minecraft:air", 0, false));
	private final Item item;
	private int damage;

	public ItemStack(Item item) { this.item = item; }
	public Item getItem() { return item; }
	public boolean is(Item item) { return this.item == item; }
	public int getDamageValue() { return damage; }
	public void setDamageValue(int damage) { this.damage = damage; }
	public boolean isDamaged() { return damage > 0; }
	public int getMaxDamage() { return item.maxDamage(); }
	public boolean isDamageableItem() { return getMaxDamage() > 0; }

	public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak) {
		if (isDamageableItem()) applyDamage(damage + processDurabilityChange(amount, level, player), player, onBreak);
	}
	/**
	 * This stub returns the amount unchanged, whereas Minecraft reduces it for enchantments such
	 * as Unbreaking.
	 */
	private int processDurabilityChange(int amount, ServerLevel level, ServerPlayer player) { return amount; }
	private void applyDamage(int newDamage, ServerPlayer player, Consumer<Item> onBreak) {
		damage = newDamage;
		if (damage >= getMaxDamage()) onBreak.accept(item);
	}
}
