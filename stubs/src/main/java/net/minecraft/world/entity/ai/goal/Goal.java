// Stand-in for Minecraft: a mob goal; the plain goals do nothing.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public void tick() {}
}
