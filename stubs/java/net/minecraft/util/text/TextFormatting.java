// Stand-in for Minecraft, which no registry serves.
package net.minecraft.util.text;

public enum TextFormatting {
    BOLD, GREEN, RED, GRAY, ITALIC
}
