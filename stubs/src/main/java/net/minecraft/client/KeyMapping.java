// Stand-in for Minecraft: a key binding, held down or clicked by the host.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    private boolean down;
    private int clicks;

    /**
     * This stub drops the conflict context and input type, unlike Forge's KeyMapping, which keeps
     * both.
     */
    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int key, String category) {
        this(name, key, category);
    }

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public String getName() { return name; }
    public int getKey() { return key; }
    public String getCategory() { return category; }

    public boolean m_90857_() { return down; }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public void setDown(boolean down) { this.down = down; }

    public void click() { clicks++; }
}
