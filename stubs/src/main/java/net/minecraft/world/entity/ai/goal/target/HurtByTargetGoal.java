// Stand-in for Minecraft: targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final Mob mob;

    /**
     * The classes to ignore are dropped here, unlike Minecraft.
     */
    public HurtByTargetGoal(Mob mob, Class<?>... ignored) { this.mob = mob; }

    @Override
    public void tick() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (attacker != null && attacker.isAlive()) mob.m_6710_(attacker);
    }
}
