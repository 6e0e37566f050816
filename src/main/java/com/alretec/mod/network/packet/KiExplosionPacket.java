/*
 * Handles a bodiless request whose server-side work spends 300 Ki from the sender's AURA_CAP
 * capability. It then damages and pushes every other LivingEntity found in an area around the
 * sender, spawns particles and reports how many targets were found. Damage and radius grow
 * linearly with transformation. The updated capability goes back through SyncAuraPacket only after
 * a blast. A refusal for lack of Ki returns early without sending it.
 */
package com.alretec.mod.network.packet;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.network.ModNetwork;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkEvent;

public class KiExplosionPacket {
    public static KiExplosionPacket decode(FriendlyByteBuf buf) { return new KiExplosionPacket(); }
    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                int kiCost = 300;
                int transform = aura.getTransformation();
                
                // This return leaves only the ifPresent consumer, so nothing below runs and no Ki
                // is spent.
                if (aura.getKi() < kiCost) {
                    player.m_5661_(Component.m_237113_("Not enough Ki for explosion! Need " + kiCost), true);
                    return;
                }
                
                aura.consumeKi(kiCost);
                // Worked values: transformation 0 gives 10 damage and radius 5.0, and
                // transformation 3 gives 34 damage and radius 9.5.
                float damage = 10.0F + (transform * 8.0F);
                double radius = 5.0 + (transform * 1.5);
                
                // The area comes from the player's m_20191_() box passed through m_82400_ with the
                // radius.
                AABB area = player.m_20191_().m_82400_(radius);
                // The predicate drops the sender, so the player never hits themselves.
                List<LivingEntity> targets = player.m_9236_().m_6443_(LivingEntity.class, area, e -> e != player);
                
                for (LivingEntity target : targets) {
                    target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), damage);
                    // Отбрасывание
                    double dx = target.m_20185_() - player.m_20185_();
                    double dz = target.m_20189_() - player.m_20189_();
                    // Only the horizontal dx and dz enter the distance, so height differences do
                    // not change the push direction.
                    double dist = Math.sqrt(dx*dx + dz*dz);
                    // A target at the same horizontal spot takes damage but gets no push, which
                    // avoids dividing by zero.
                    if (dist > 0) {
                        // The direction is normalised and scaled to 2.0 with a fixed 0.5 middle
                        // value, e.g. dx=3 and dz=4 give 1.2 and 1.6.
                        target.m_20334_(dx/dist * 2.0, 0.5, dz/dist * 2.0);
                    }
                }
                
                // Эффекты
                Level level = player.m_9236_();
                // Particles are only spawned when the level is a ServerLevel.
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123812_, player.m_20185_(), player.m_20186_()+1, player.m_20189_(), 1, 0, 0, 0, 0);
                    // The spread is half the radius horizontally, so the particle cloud widens
                    // with transformation.
                    serverLevel.m_8767_(ParticleTypes.f_175830_, player.m_20185_(), player.m_20186_()+1, player.m_20189_(), 50, radius*0.5, 1.0, radius*0.5, 0.2);
                }
                
                // The count is the size of the found list, including entities that were only
                // pushed or not pushed.
                player.m_5661_(Component.m_237113_("Ki Explosion! " + targets.size() + " targets hit!"), true);
                ModNetwork.sendToPlayer(new SyncAuraPacket(aura), player);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
