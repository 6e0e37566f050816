// Stand-in for Minecraft: targets the nearest entity of a class within the mob's follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;

    /**
     * mustSee is ignored here, and the target is replaced every tick rather than at Minecraft's
     * random intervals.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
    }

    @Override
    public void tick() {
        double range = mob.getAttributeValue(Attributes.f_22277_);
        mob.m_6710_(mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range),
                        e -> e != mob && e.isAlive() && mob.m_20270_(e) <= range).stream()
                .min(Comparator.comparingDouble(mob::m_20270_)).orElse(null));
    }
}
