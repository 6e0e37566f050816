// Stand-in for Minecraft: a melee goal that does nothing in the stand-in host.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    public MeleeAttackGoal(Mob mob, double speedModifier, boolean followWithoutSight) {}
}
