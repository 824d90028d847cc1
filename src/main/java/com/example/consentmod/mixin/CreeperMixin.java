package com.example.consentmod.mixin;

import com.example.consentmod.ConsentMod;
import com.example.consentmod.client.ClientHelper;

import java.util.UUID;

import net.minecraft.entity.monster.CreeperEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreeperEntity.class)
public class CreeperMixin {

    /**
     * Injects at the HEAD of explodeCreeper() so logic fires before any
     * vanilla code runs. Only acts on the server side.
     *
     * Flow:
     *   IF pendingConsent contains this creeper UUID --> let it explode with full damage
     *   ELSE IF deniedConsent contains this creeper UUID --> let it explode
     *   ELSE IF waitingForConsent contains it --> cancel, keep waiting
     *   ELSE IF not the client dist (no screen to answer) --> let it explode
     *   ELSE --> cancel, add to waitingForConsent and open ConsentScreen
     */
    @Inject(method = "explodeCreeper", at = @At("HEAD"), cancellable = true)
    private void consentMod$onExplodeCreeper(CallbackInfo ci) {
        // The cast through Object is needed because this mixin class is not a CreeperEntity
        // subtype at compile time, though at runtime it is the creeper.
        CreeperEntity creeper = (CreeperEntity)(Object) this;

        // 1) Ignore the client side
        if (creeper.field_70170_p.func_201670_d()) return;

        UUID id = creeper.func_110124_au();

        // 2) Has consent --> explode

        if (ConsentMod.pendingConsent.remove(id)) {
            // remove() returns true only if the UUID was present, so consent is used once; the
            // next explosion attempt asks again.
            return;
        }

        // 2b) Explicitly denied --> explode; the player is kept out of the damage by ConsentEventHandler
        if (ConsentMod.deniedConsent.remove(id)) {
            return;
        }

        // 3) Already asked, still waiting for an answer
        if (ConsentMod.waitingForConsent.contains(id)) {
            // Cancelling every attempt keeps the creeper from exploding while the question is
            // open.
            ci.cancel();
            return;
        }

        // A dedicated server has no screen to answer on, so the creeper explodes as usual. This
        // also guards the call to ClientHelper, which is client-only (@OnlyIn CLIENT).
        if (FMLEnvironment.dist != Dist.CLIENT) return;

        // 4) First explosion attempt: request consent
        ci.cancel();
        // Added before the screen opens, so closing the screen counts as a NO answer.
        ConsentMod.waitingForConsent.add(id);
        ConsentMod.LOGGER.debug("[ConsentMod] Creeper {} wants to explode — asking for consent.", id);

        // Open GUI
        ClientHelper.openConsentScreen(id);
    }
}
