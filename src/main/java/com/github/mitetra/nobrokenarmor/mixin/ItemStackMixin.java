/*
 * Keeps worn armor from breaking by hooking the start of every ItemStack.hurtAndBreak call. The
 * check applies to an equippable stack whose item type matches the item in the player's head,
 * chest, legs or feet slot and whose registry id names an armor piece. For such a stack, damage
 * that would use up its remaining durability is capped to leave one point, and the vanilla method
 * is cancelled. All other stacks, and smaller hits, continue into the vanilla code.
 */
package com.github.mitetra.nobrokenarmor.mixin;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.item.v1.FabricItemStack;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin implements DataComponentHolder, ItemInstance, FabricItemStack {
	@Shadow public abstract int getDamageValue();

	@Shadow public abstract boolean isDamaged();

	@Shadow public abstract int getMaxDamage();

	@Shadow
	public abstract Item getItem();

	/**
	 * Runs before the vanilla body and is cancellable, so the vanilla damage and break logic can
	 * be skipped.
	 */
	@Inject(
			at = @At("HEAD"),
			method = "hurtAndBreak(ILnet/minecraft/server/level/ServerLevel;Lnet/minecraft/server/level/ServerPlayer;Ljava/util/function/Consumer;)V",
			cancellable = true
	)
	public void damage(int amount, ServerLevel level, @Nullable ServerPlayer player, Consumer<Item> onBreak, CallbackInfo ci) {
		// The clamped write below uses this adjusted amount, while the branch test further down
		// uses the raw amount.
		int adjustedAmount = this.processDurabilityChange(amount, level, player);
		// The registry id is tested by substring below, so any item in any namespace whose id
		// contains one of these words matches.
		String key = BuiltInRegistries.ITEM.getKey(this.getItem()).toString();
		// Only armor pieces currently worn by the player are protected from breaking
		if (this.getItem().components().has(DataComponents.EQUIPPABLE)
				&& player != null
				&&
				(this.is(player.getItemBySlot(EquipmentSlot.HEAD).getItem())
						|| this.is(player.getItemBySlot(EquipmentSlot.CHEST).getItem())
						|| this.is(player.getItemBySlot(EquipmentSlot.LEGS).getItem())
						|| this.is(player.getItemBySlot(EquipmentSlot.FEET).getItem())
				)
				&&
				(key.contains("armor") || key.contains("helmet")
						|| key.contains("chestplate")
						|| key.contains("leggings")
						|| key.contains("boots"))
		) {
			// With one point or less remaining, the hit is dropped and the damage value stays
			// unchanged.
			if ((this.getMaxDamage() - this.getDamageValue()) <= 1) {
				ci.cancel();
			} else if (amount - (this.getMaxDamage() - this.getDamageValue()) >= 0) {
				// Example: with max 100, damage 97 and a raw amount of 5, the test 5 - 3 >= 0
				// passes. An adjusted amount of 5 then writes min(102, 99) = 99, which leaves one
				// point.
				this.applyDamage(Math.min(getDamageValue() + adjustedAmount, getMaxDamage() - 1), player, onBreak);
				ci.cancel();
			}
		}
	}
	@Shadow
	protected abstract int processDurabilityChange(int amount, ServerLevel level, @Nullable ServerPlayer player);
	/**
	 * Receives the new absolute damage value, not a delta, as the call above shows.
	 */
	@Shadow
	protected abstract void applyDamage(int amount, @Nullable ServerPlayer player, Consumer<Item> onBreak);
}
