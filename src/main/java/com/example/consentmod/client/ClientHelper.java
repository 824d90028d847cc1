/*
 * Opens the consent screen for a creeper UUID, scheduling it on the client thread through execute.
 */
package com.example.consentmod.client;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientHelper {

    public static void openConsentScreen(UUID creeperUUID) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.execute(() -> {
            // Ignored while any consent screen, even another creeper's, is open.
            if (!(mc.field_71462_r instanceof ConsentScreen)) {
                mc.func_147108_a(new ConsentScreen(creeperUUID));
            }
        });
    }
}
