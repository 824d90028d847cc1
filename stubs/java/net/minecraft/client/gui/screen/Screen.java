// Stand-in for Minecraft, which no registry serves.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

public class Screen {

    private static StringBuilder frame;
    private final List<Button> buttons = new ArrayList<>();
    protected Minecraft field_230706_i_;
    protected Object field_230712_o_;
    protected int field_230708_k_;
    protected int field_230709_l_;

    protected Screen(StringTextComponent title) {}

    public void init(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230708_k_ = width;
        field_230709_l_ = height;
        func_231160_c_();
    }

    protected void func_231160_c_() {}

    protected void func_230480_a_(Button button) { buttons.add(button); }

    /**
     * Presses each button containing the point, unlike Minecraft, which stops at the first widget
     * that takes the click.
     */
    public void click(int x, int y) {
        for (Button b : buttons) if (x >= b.x && x < b.x + b.width && y >= b.y && y < b.y + b.height) b.onPress.onPress(b);
    }

    public void func_231175_as__() { field_230706_i_.func_147108_a(null); }

    public boolean func_231177_au__() { return true; }

    /**
     * Draws only each button's label, centred and white, unlike Minecraft's screen, which renders
     * whole widgets.
     */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTick) {
        for (Button b : buttons) func_238472_a_(matrixStack, field_230712_o_, b.text, b.x + b.width / 2, b.y + b.height / 2, 0xFFFFFFFF);
    }

    public String printFrame() {
        frame = new StringBuilder();
        func_230430_a_(new MatrixStack(), 0, 0, 0);
        String printed = frame.toString();
        frame = null;
        return printed;
    }

    public static void func_238467_a_(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int argb) {
        if (frame != null) frame.append(String.format("fill %d,%d %d,%d %08X%n", x1, y1, x2, y2, argb));
    }

    public static void func_238472_a_(MatrixStack matrixStack, Object font, StringTextComponent text, int x, int y, int argb) {
        if (frame != null) frame.append(String.format("text %d,%d %08X %s%n", x, y, argb, text.getString()));
    }
}
