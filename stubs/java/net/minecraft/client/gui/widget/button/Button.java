// Stand-in for Minecraft, which no registry serves.
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.text.StringTextComponent;

public class Button {

    public final int x, y, width, height;
    public final StringTextComponent text;
    public final IPressable onPress;

    /**
     * Keeps only bounds, label and action; unlike Minecraft's button it has no active or visible
     * state.
     */
    public Button(int x, int y, int width, int height, StringTextComponent text, IPressable onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
        this.onPress = onPress;
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
