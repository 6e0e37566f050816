/*
 * Defines an item whose m_7203_ override, on the branch where level.f_46443_ is false, spends Ki
 * from the player's AURA_CAP capability. With the Ki it spawns a WaveBlastProjectile from
 * ModEntities, plays a sound and starts a cooldown. When Ki is short it sends a message with the
 * current and required amounts instead. The projectile's launch power grows with the capability's
 * transformation value. m_7373_ adds fixed tooltip lines.
 */
package com.alretec.mod.item;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.entity.WaveBlastProjectile;
import com.alretec.mod.init.ModEntities;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class WaveBlastItem extends Item {
    /**
     * Both the threshold and the amount deducted, so a use with exactly 150 Ki succeeds.
     */
    private static final int KI_COST = 150;
    /**
     * Cooldown length passed to m_41524_ with this item as the key, set only after a shot is
     * fired.
     */
    private static final int COOLDOWN_TICKS = 20;

    public WaveBlastItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Capability work, spawning and the refusal message all sit inside this branch; when
        // f_46443_ is true the method only returns the holder.
        if (!level.f_46443_) {
            player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                
                if (aura.getKi() >= KI_COST) {
                    aura.consumeKi(KI_COST);

                    // Создаём снаряд
                    WaveBlastProjectile blast = new WaveBlastProjectile(
                            ModEntities.WAVE_BLAST_PROJECTILE.get(), level);
                    blast.m_5602_(player);
                    // Placed at the player's coordinates with the middle value lowered by 0.1
                    // before it is aimed.
                    blast.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
                    
                    // Скорость зависит от трансформации
                    float power = 3.0F + aura.getTransformation() * 1.5F;
                    // Owner and position are set before this call, and m_7967_ adds the projectile
                    // to the level only after it is aimed with power and the fixed 0.5F.
                    blast.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power, 0.5F);
                    
                    level.m_7967_(blast);

                    // Звук выстрела
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11932_, SoundSource.PLAYERS, 1.0F, 0.5F);

                    // Кулдаун
                    player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
                } else {
                    // Shows the player's current Ki next to the cost, e.g. 90/150; no Ki is taken
                    // and no cooldown starts.
                    player.m_5661_(Component.m_237113_("\u00a7cNot enough Aura Energy! (" + aura.getKi() + "/" + KI_COST + " Ki)"), true);
                }
            });
        }

        // Uses the same f_46443_ flag that gated the work above.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("\u00a7bFire a powerful blast of Aura Energy"));
        tooltip.add(Component.m_237113_("\u00a77Cost: \u00a7e" + KI_COST + " Ki"));
        tooltip.add(Component.m_237113_("\u00a77Hold to charge power"));
    }
}
