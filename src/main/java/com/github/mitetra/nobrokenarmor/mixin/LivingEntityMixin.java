package com.github.mitetra.nobrokenarmor.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Attackable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.waypoints.WaypointTransmitter;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements Attackable, WaypointTransmitter {

    @Mutable
    @Final
    @Shadow
    protected EntityEquipment equipment;

    /**
     * This constructor only satisfies the Entity superclass so the code compiles.
     */
    public LivingEntityMixin(EntityType<?> type, Level level) {
        super(type, level);
    }

    // Players' armor with at most one durability point left is reported as empty,
    // except quantum armor from Modern Industrialization.
    @Inject(at = @At("HEAD"), method = "getItemBySlot", cancellable = true)
    public void getEquippedStack(EquipmentSlot slot, CallbackInfoReturnable<ItemStack> cir) {
        // The cast through Object is needed because the mixin class is not a LivingEntity
        // at compile time. At runtime it is the target class.
        if ((Object) this instanceof Player) {
            // Every armor slot of a player gets a return value, so the original method body
            // never runs for those slots. Other slots fall through to it.
            if (slot.isArmor()) {
                // The key has the form namespace:path, and the quantum check is a substring
                // match on it.
                String key = BuiltInRegistries.ITEM.getKey(this.equipment.get(slot).getItem()).toString();
                int remainingDurability = this.equipment.get(slot).getMaxDamage() - this.equipment.get(slot).getDamageValue();
                // The remaining durability is max minus damage: max 363 with damage 362 leaves
                // 1, so the slot reads as empty. Items that can't be damaged are returned
                // unchanged.
                cir.setReturnValue(this.equipment.get(slot).isDamageableItem() && remainingDurability <= 1 && !key.contains("modern_industrialization:quantum_") ? ItemStack.EMPTY : this.equipment.get(slot));
            }
        }
    }

}
