// Stand-in for Minecraft: chat formatting codes.
package net.minecraft;

public enum ChatFormatting {
    GOLD, BOLD, AQUA, WHITE, YELLOW, BLUE, GREEN, RED, LIGHT_PURPLE, GRAY
}
