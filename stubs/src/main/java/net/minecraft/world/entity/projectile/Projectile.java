// Stand-in for Minecraft: a projectile with an owner; it moves itself.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; }

    public Entity m_19749_() { return owner; }

    /** Aims along the given pitch and yaw at the given speed, spread by the inaccuracy. */
    public void m_37251_(Entity shooter, float pitch, float yaw, float roll, float speed, float inaccuracy) {
        // Unlike Minecraft, the shooter's own motion is not added and roll is ignored.
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(yaw);
        Vec3 dir = new Vec3(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p)).m_82541_();
        double spread = 0.0075 * inaccuracy;
        dir = dir.m_82520_(spread * gaussian(), spread * gaussian(), spread * gaussian());
        m_20256_(dir.m_82490_(speed));
        setRot(yaw, pitch);
    }

    private static double gaussian() { return java.util.concurrent.ThreadLocalRandom.current().nextGaussian(); }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    protected void m_5790_(EntityHitResult result) {}

    protected void m_8060_(BlockHitResult result) {}

    /**
     * The owner can never be hit here, while Minecraft allows it once the projectile has left the
     * owner.
     */
    protected boolean m_5603_(Entity entity) { return entity != owner && entity.isAlive(); }
}
