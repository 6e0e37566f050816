// Stand-in for Minecraft: what a projectile's move this tick would strike.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** The first entity passing the filter whose box the move crosses, else the floor if the move goes below y = 0, else a miss. */
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.m_20182_();
        Vec3 motion = projectile.m_20184_();
        Vec3 to = from.m_82520_(motion.f_82479_, motion.f_82480_, motion.f_82481_);
        Entity nearest = null;
        double nearestAt = 2;
        for (Entity e : projectile.m_9236_().getEntities()) {
            if (e == projectile || !e.isAlive() || !filter.test(e)) continue;
            double at = e.m_20191_().m_82400_(0.3).clip(from, to);
            if (at >= 0 && at < nearestAt) {
                nearest = e;
                nearestAt = at;
            }
        }
        if (nearest != null) return new EntityHitResult(nearest);
        return new BlockHitResult(to.f_82480_ >= 0);
    }
}
