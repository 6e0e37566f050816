// Stand-in for Minecraft: the client, holding the local player, its level, options, font and window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    /**
     * Fixed 240 high, unlike the game's resizable window.
     */
    private final Window window = new Window(240);

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }
}
