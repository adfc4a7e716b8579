// Minecraft stand-in, the game's part: a worn chestplate with 8 points left takes two hits.
package net.minecraft;

import static net.minecraft.world.entity.EquipmentSlot.CHEST;

import net.minecraft.server.level.*;
import net.minecraft.world.item.*;

public class Example {
	public static void main(String[] args) {
		var player = new ServerPlayer();
		var chestplate = new ItemStack(new Item("minecraft:iron_chestplate", 240, true));
		chestplate.setDamageValue(232);
		player.setItemSlot(CHEST, chestplate);
		for (int hit = 0; hit < 2; hit++) {
			player.getItemBySlot(CHEST).hurtAndBreak(20, new ServerLevel(), player, item -> System.out.println("broke"));
			System.out.println("damage " + chestplate.getDamageValue() + " of 240, slot reads " + player.getItemBySlot(CHEST).getItem().key());
		}
	}
}
