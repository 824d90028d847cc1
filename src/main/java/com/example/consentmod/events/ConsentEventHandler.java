package com.example.consentmod.events;

import com.example.consentmod.ConsentMod;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "consentmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ConsentEventHandler {

    /**
     * Fired just before the explosion is applied to the affected entities.
     *
     * For each PlayerEntity in the affected list:
     *   - If their UUID is in playerNoExplosionDamage, remove them from the list.
     *     This prevents explosion damage and knockback for that player.
     *   - The UUID is then removed from the set (one-shot).
     *
     * For non-player entities the list is left untouched, so they still take
     * damage normally. Blocks are still destroyed by the explosion.
     */
    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Nothing registered means nothing to shield, so the list is left untouched.
        if (ConsentMod.playerNoExplosionDamage.isEmpty()) return;

        event.getAffectedEntities().removeIf(entity -> {
            if (!(entity instanceof PlayerEntity)) return false;
            PlayerEntity player = (PlayerEntity) entity;
            UUID pid = player.func_110124_au();
            // The entry is consumed by the first explosion that lists this player, whatever its
            // source, and is checked only against players.
            if (ConsentMod.playerNoExplosionDamage.contains(pid)) {
                ConsentMod.playerNoExplosionDamage.remove(pid);
                ConsentMod.LOGGER.debug("[ConsentMod] Blocked explosion damage/knockback for player {}", player.func_200200_C_().getString());
                return true; // Removes player from the list --> before damage applied.
            }
            return false;
        });
    }
}
