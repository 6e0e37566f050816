// Stand-in for Minecraft: the game window; its scaled size is fixed by the host.
package com.mojang.blaze3d.platform;

public class Window {
    private final int scaledHeight;

    public Window(int scaledHeight) { this.scaledHeight = scaledHeight; }

    public int m_85446_() { return scaledHeight; }
}
