/*
 * Checks, through the player's slots, that armor one point from breaking reads as an empty slot,
 * except for the quantum helmet key, and that damage to worn armor stops at that last point while
 * a held sword still breaks.
 */
package com.github.mitetra.nobrokenarmor;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class NobrokenArmorTest {
	final ServerPlayer player = new ServerPlayer();

	ItemStack wear(EquipmentSlot slot, String key, int damage) {
		// Every test item has a max damage of 100, so damage 99 leaves one point; only MAINHAND
		// items are made non-equippable.
		ItemStack stack = new ItemStack(new Item(key, 100, slot.isArmor()));
		stack.setDamageValue(damage);
		player.setItemSlot(slot, stack);
		return stack;
	}

	@Test
	void armorAtItsLastPointReadsAsEmpty() {
		wear(HEAD, "minecraft:iron_helmet", 99);
		assertSame(ItemStack.EMPTY, player.getItemBySlot(HEAD));
		ItemStack quantum = wear(HEAD, "modern_industrialization:quantum_helmet", 99);
		assertSame(quantum, player.getItemBySlot(HEAD));
		ItemStack twoLeft = wear(HEAD, "minecraft:iron_helmet", 98);
		assertSame(twoLeft, player.getItemBySlot(HEAD));
	}

	@Test
	void wornArmorDoesNotBreak() {
		List<Item> broken = new ArrayList<>();
		// Each pair is the hit amount, then the expected damage: 90+10 and 90+30 both stop at 99,
		// and 90+5 gives 95 as usual.
		for (int[] hit : new int[][] {{10, 99}, {30, 99}, {5, 95}}) {
			ItemStack boots = wear(FEET, "minecraft:iron_boots", 90);
			boots.hurtAndBreak(hit[0], new ServerLevel(), player, broken::add);
			assertEquals(hit[1], boots.getDamageValue());
		}
		ItemStack sword = wear(MAINHAND, "minecraft:iron_sword", 90);
		sword.hurtAndBreak(30, new ServerLevel(), player, broken::add);
		assertEquals(List.of(sword.getItem()), broken);
	}
}
