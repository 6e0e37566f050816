// Stand-in for Minecraft: makes the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * The type name is dropped by this stub's DamageSource, which keeps only the credited entity.
     */
    public DamageSource m_269264_() { return new DamageSource("generic", null, null); }

    public DamageSource m_269075_(Player player) { return new DamageSource("player", player, player); }

    public DamageSource m_269036_(LivingEntity direct, LivingEntity causing) { return new DamageSource("mob", direct, causing); }
}
