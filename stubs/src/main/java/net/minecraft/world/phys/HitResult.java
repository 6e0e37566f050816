// Stand-in for Minecraft: what a moving thing struck.
package net.minecraft.world.phys;

public class HitResult {
    public enum Type { MISS, BLOCK, ENTITY }

    private final Type type;

    /**
     * Keeps no hit location, unlike Minecraft's, which always holds one.
     */
    public HitResult(Type type) {
        this.type = type;
    }

    public Type m_6662_() { return type; }
}
