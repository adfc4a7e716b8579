// Minecraft stand-in.
package net.minecraft.world.item;

public interface ItemInstance { boolean is(Item item); }
