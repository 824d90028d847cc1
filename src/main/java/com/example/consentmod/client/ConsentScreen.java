/*
 * Asks the player whether a creeper may harm them and records the answer in ConsentMod's shared
 * UUID sets. Pressing YES or NO, or closing while the creeper is still waiting, goes through
 * handleResponse. That method moves the creeper out of waitingForConsent into pendingConsent or
 * deniedConsent, and a NO also adds the local player's UUID to playerNoExplosionDamage. Each
 * render draws the backdrop, a bordered box with a flashing header, the question and a hint, then
 * lets the superclass draw the buttons.
 */
package com.example.consentmod.client;

import com.example.consentmod.ConsentMod;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ConsentScreen extends Screen {

    private final UUID creeperUUID;

    private static final int BOX_W = 360;
    private static final int BOX_H = 130;

    /** Counts rendered frames; used to flash the header between two shades of green. */
    private int frameCounter = 0;

    public ConsentScreen(UUID creeperUUID) {
        super(new StringTextComponent("Creeper Consent"));
        this.creeperUUID = creeperUUID;
    }

    @Override
    protected void func_231160_c_() {
        // Both buttons sit below centre: on a 480×270 screen cx is 240 and cy is 135, so YES spans
        // x 120–230 and NO spans 250–360, both starting at y 180.
        int cx = this.field_230708_k_ / 2;
        int cy = this.field_230709_l_ / 2;

        // YES button — lets the creeper explode with full damage
        this.func_230480_a_(new Button(
                cx - 120, cy + 45, 110, 24,
                new StringTextComponent("YES").func_240701_a_(TextFormatting.BOLD, TextFormatting.GREEN),
                btn -> this.handleResponse(true)
        ));

        // NO button — the creeper still explodes, but the player is shielded from the damage
        this.func_230480_a_(new Button(
                cx + 10, cy + 45, 110, 24,
                new StringTextComponent("NO").func_240701_a_(TextFormatting.BOLD, TextFormatting.RED),
                btn -> this.handleResponse(false)
        ));
    }

    private void handleResponse(boolean consent) {
        // Leaving the waiting set means the creeper's next explosion attempt is no longer
        // cancelled and checks the answer sets instead, which use up the entry once.
        ConsentMod.waitingForConsent.remove(creeperUUID);

        if (consent) {
            ConsentMod.pendingConsent.add(creeperUUID);
        } else {
            ConsentMod.deniedConsent.add(creeperUUID);
            // Register the local player so we can strip entity damage from the explosion event.
            Minecraft mc = Minecraft.func_71410_x();
            // With no local player only the denial is recorded, so the creeper still explodes but
            // nobody is shielded.
            if (mc.field_71439_g != null) {
                ConsentMod.playerNoExplosionDamage.add(mc.field_71439_g.func_110124_au());
            }
        }

        // Runs for both answers, including the close path, so the screen closes once an answer is
        // recorded.
        this.field_230706_i_.func_147108_a(null);
    }

    @Override
    public void func_231175_as__() {
        // Closing the screen while still waiting counts as NO consent.
        if (ConsentMod.waitingForConsent.contains(creeperUUID)) {
            handleResponse(false);
            // Skipping super avoids a second close, since handleResponse has already cleared the
            // screen.
            return;
        }
        // Otherwise close normally
        super.func_231175_as__();
    }

    // See-through background
    public void func_230446_a_(MatrixStack matrixStack) {
        func_238467_a_(matrixStack, 0, 0, field_230708_k_, field_230709_l_, 0xAA000000);
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick) {
        frameCounter++;
        this.func_230446_a_(matrixStack);

        int cx = this.field_230708_k_ / 2;
        int cy = this.field_230709_l_ / 2;
        // The box is centred: with cx 240 and cy 135 it spans x 60–420 and y 70–200.
        int boxX = cx - BOX_W / 2;
        int boxY = cy - BOX_H / 2;

        // Box
        func_238467_a_(matrixStack, boxX, boxY, boxX + BOX_W, boxY + BOX_H, 0xFF0D0D0D);

        // Border
        final int border = 0xFF2ECC40;
        final int t = 2;
        // Four 2-pixel strips along the edges form the outline, and the side strips overlap the
        // top and bottom ones at the corners.
        func_238467_a_(matrixStack, boxX,              boxY,              boxX + BOX_W, boxY + t,      border);
        func_238467_a_(matrixStack, boxX,              boxY + BOX_H - t,  boxX + BOX_W, boxY + BOX_H,  border);
        func_238467_a_(matrixStack, boxX,              boxY,              boxX + t,     boxY + BOX_H,  border);
        func_238467_a_(matrixStack, boxX + BOX_W - t,  boxY,              boxX + BOX_W, boxY + BOX_H,  border);

        // Flash between light green and the border green every 10 rendered frames
        boolean lightPhase = (frameCounter / 10) % 2 == 0;
        // frameCounter is incremented before this, so values 1–9 give light green, 10–19 border
        // green and 20–29 light again; the speed of the flash follows the frame rate.
        int headerColor = lightPhase ? 0xFF55FF55 : border;
        func_238472_a_(matrixStack, this.field_230712_o_,
                new StringTextComponent("CREEPER ALERT").func_240699_a_(TextFormatting.BOLD),
                cx, boxY + 12, headerColor);

        // Divider
        func_238467_a_(matrixStack, boxX + 10, boxY + 26, boxX + BOX_W - 10, boxY + 27, 0xFF444444);

        // Question
        func_238472_a_(matrixStack, this.field_230712_o_,
                new StringTextComponent("Does the creeper have your consent to harm you?"),
                cx, boxY + 34, 0xFFFFFFFF);

        // Hint line
        func_238472_a_(matrixStack, this.field_230712_o_,
                new StringTextComponent("YES = full damage | NO = terrain destroyed, you are safe")
                        .func_240701_a_(TextFormatting.GRAY, TextFormatting.ITALIC),
                cx, boxY + 48, 0xFFAAAAAA);

        // Called last so the buttons are drawn over the box and text.
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }
}
