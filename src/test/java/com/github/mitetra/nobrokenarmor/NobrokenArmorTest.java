package com.github.mitetra.nobrokenarmor;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class NobrokenArmorTest {
	final ServerPlayer player = new ServerPlayer();

	ItemStack wear(EquipmentSlot slot, String key, int damage) {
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
}
