// Stand-in for Minecraft: a hit on the ground, or a miss.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    /**
     * Keeps no block, face or location, unlike Minecraft's.
     */
    public BlockHitResult(boolean miss) {
        super(miss ? Type.MISS : Type.BLOCK);
    }
}
