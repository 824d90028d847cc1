// Stand-in for Minecraft, which no registry serves.
package net.minecraft.util.text;

public class StringTextComponent {

    private final String text;

    public StringTextComponent(String text) { this.text = text; }

    /**
     * Ignores the formats, unlike Minecraft, which applies them.
     */
    public StringTextComponent func_240701_a_(TextFormatting... formats) { return this; }

    public StringTextComponent func_240699_a_(TextFormatting format) { return this; }

    public String getString() { return text; }
}
