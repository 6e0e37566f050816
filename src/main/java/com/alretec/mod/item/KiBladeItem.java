/*
 * A netherite-tier sword that spends Ki from the player's aura capability. On a hit by a player
 * holding at least 50 Ki, 50 is spent and the target takes an extra damage call scaled by
 * transformation before the sword's own hit logic runs. Using the item spends KI_COST for an area
 * hit around the player, then plays a sound, reports the hit count and starts a cooldown. When the
 * capability is absent, neither path adds anything.
 */
package com.alretec.mod.item;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.capability.IAuraCapability;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class KiBladeItem extends SwordItem {

    // Ki cost of the right-click Ki Slash
    private static final int KI_COST = 100;

    public KiBladeItem(Item.Properties props) {
        super(Tiers.NETHERITE, 8, -2.4F, props); // powerful base stats
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Drain 50 ki per hit — then add energy damage
        if (attacker instanceof Player player) {
            player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent((IAuraCapability cap) -> {
                int transform = cap.getTransformation();
                float kiDamage = 5.0F + transform * 3.0F; // scales with transformation
                // The check passes at exactly 50; below it nothing is spent and only the sword's
                // regular hit applies. For example, transformation 2 gives 5 + 6 = 11 bonus
                // damage.
                if (cap.getKi() >= 50) {
                    cap.consumeKi(50);
                    // The sword's own hit has just started the target's hurt cooldown, which would
                    // absorb the bonus.
                    target.f_19802_ = 0;
                    target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), kiDamage);
                }
            });
        }
        // Called whatever the Ki outcome, and its result is returned unchanged.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Right-click: Ki Slash — area attack
        player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent((IAuraCapability cap) -> {
            if (cap.getKi() >= KI_COST) {
                // Ki is spent and the cooldown started even when no entity is in range, and the
                // message then reports 0 targets hit.
                cap.consumeKi(KI_COST);
                // AOE — hit every other living entity within 6 blocks
                AABB area = player.m_20191_().m_82400_(6.0);
                List<LivingEntity> targets =
                    level.m_6443_(LivingEntity.class, area,
                        e -> e != player);
                // Computed once and applied equally to every target: transformation 0 gives 20 and
                // transformation 3 gives 50.
                float damage = 20.0F + cap.getTransformation() * 10.0F;
                for (LivingEntity target : targets) {
                    target.m_6469_(level.m_269111_().m_269075_(player), damage);
                }
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 0.5F);
                player.m_5661_(
                    Component.m_237113_("Ki Slash! " + targets.size() + " targets hit!"), true);
                // Only the successful branch passes this item and 40 to m_41524_, so a use without
                // enough Ki starts no cooldown.
                player.m_36335_().m_41524_(this, 40); // 2s cooldown
            } else {
                player.m_5661_(
                    Component.m_237113_("Not enough Ki! Need " + KI_COST), true);
            }
        });

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("A blade forged from pure Aura Energy"));
        // The 50 and 100 here are literals, so changing KI_COST or the 50 in m_7579_ means editing
        // these lines too.
        tooltip.add(Component.m_237113_("Attacks consume 50 Ki for bonus damage"));
        tooltip.add(Component.m_237113_("Right-click: Ki Slash AOE (100 Ki)"));
    }
}
