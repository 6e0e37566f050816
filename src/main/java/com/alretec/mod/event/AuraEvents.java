/*
 * Game rules for the aura capability, registered as static Forge event listeners. On each player
 * update, Ki regenerates or drains on a 20-step rhythm and quests are checked every 100 steps; a
 * SyncAuraPacket goes out only when something changed. Damage events scale the amount by the
 * attacker's transformation and strength and by the defender's resistance. Kills of listed mobs by
 * a server player count toward rank and give skill points, and a player's own death ends the
 * transformation and halves Ki. The clone, respawn and dimension-change handlers carry the aura to
 * the new player object, reset it and resync the client.
 */
package com.alretec.mod.event;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.entity.BaldStrikerEntity;
import com.alretec.mod.entity.BerserkerGiantEntity;
import com.alretec.mod.entity.BioEmperorEntity;
import com.alretec.mod.entity.BladeHeirEntity;
import com.alretec.mod.entity.DarkSaiyanEntity;
import com.alretec.mod.entity.FrostEmperorEntity;
import com.alretec.mod.entity.FrostLordEntity;
import com.alretec.mod.entity.GrandMasterEntity;
import com.alretec.mod.entity.GreenGuardianEntity;
import com.alretec.mod.entity.KaioWarriorEntity;
import com.alretec.mod.entity.PinkDestroyerEntity;
import com.alretec.mod.entity.PrinceWarriorEntity;
import com.alretec.mod.entity.RoyalRivalEntity;
import com.alretec.mod.entity.SpiritChildEntity;
import com.alretec.mod.entity.YoungSageEntity;
import com.alretec.mod.network.ModNetwork;
import com.alretec.mod.network.packet.SyncAuraPacket;
import com.alretec.mod.util.QuestManager;
import com.alretec.mod.util.TransformationLevel;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "alretec")
public class AuraEvents {

    /**
     * Base Ki per regeneration step; getKiMasterSkill() is added on top.
     */
    private static final int KI_REGEN_RATE = 2;
    /**
     * Regeneration runs when f_19797_ is a multiple of this value.
     */
    private static final int KI_REGEN_INTERVAL = 20;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Forge fires this event in both START and END phases; handling only END runs the logic
        // once per player update.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;

        player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
            // Collects every change made in this call, so at most one packet is sent.
            boolean changed = false;

            if (player.f_19797_ % KI_REGEN_INTERVAL == 0) {
                // Regeneration happens only when untransformed: Ki-master skill 3 gives 2 + 3 = 5
                // Ki per step, and any transformation gives 0.
                int regenAmount = aura.getTransformation() == 0
                        ? KI_REGEN_RATE + aura.getKiMasterSkill()
                        : 0;
                if (regenAmount > 0 && aura.getKi() < aura.getMaxKi()) {
                    aura.addKi(regenAmount);
                    changed = true;
                }
            }

            if (aura.getTransformation() > 0) {
                TransformationLevel lvl = TransformationLevel.fromId(aura.getTransformation());
                // Drain is kiDrainPerSecond minus half the technique skill, with a floor of 1 and
                // then truncated. A drain of 10 with skill 5 gives 10 − 2.5 = 7.5, which becomes
                // 7. Skill 30 gives 1.
                int drainPerSecond = (int) Math.max(1, lvl.kiDrainPerSecond - aura.getTechniqueSkill() * 0.5);
                if (player.f_19797_ % 20 == 0) {
                    // The step that drains Ki down to 0 does not revert the form; the next 20-step
                    // check sees Ki ≤ 0 and then resets the form and the aura. Both branches count
                    // as a change.
                    if (aura.getKi() <= 0) {
                        aura.setTransformation(0);
                        aura.setAuraActive(false);
                    } else {
                        aura.consumeKi(drainPerSecond);
                    }
                    changed = true;
                }
            }

            // Quest checks need a ServerPlayer and run when f_19797_ is a multiple of 100.
            if (player.f_19797_ % 100 == 0 && player instanceof ServerPlayer serverPlayer) {
                QuestManager.checkQuests(serverPlayer);
            }

            // Only a ServerPlayer can be sent a packet, so for any other Player the changes stay
            // local.
            if (changed && player instanceof ServerPlayer serverPlayer) {
                ModNetwork.sendToPlayer(new SyncAuraPacket(aura), serverPlayer);
            }
        });
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Attacker bonus first: the form's multiplier times 1 + 0.1 per strength level. With
        // multiplier 2 and strength 5, 10 damage becomes 10 × 2 × 1.5 = 30.
        if (event.getSource().m_7639_() instanceof Player attacker) {
            attacker.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                if (aura.getTransformation() > 0) {
                    TransformationLevel lvl = TransformationLevel.fromId(aura.getTransformation());
                    float bonus = 1.0F + aura.getStrengthSkill() * 0.1F;
                    event.setAmount(event.getAmount() * lvl.damageMultiplier * bonus);
                }
            });
        }
        // The defender reduction applies to the already scaled amount: 5% off per resistance
        // level, so level 4 turns 30 into 30 × 0.8 = 24.
        if (event.getEntity() instanceof Player defender) {
            defender.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                if (aura.getResistanceSkill() > 0) {
                    float reduction = 1.0F - (aura.getResistanceSkill() * 0.05F);
                    event.setAmount(event.getAmount() * reduction);
                }
            });
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            LivingEntity killed = event.getEntity();
            // Only these mob classes count as kills; any other victim leaves the killer's aura
            // untouched.
            boolean isModMob =
                    killed instanceof KaioWarriorEntity ||
                            killed instanceof PrinceWarriorEntity ||
                            killed instanceof FrostEmperorEntity ||
                            killed instanceof YoungSageEntity ||
                            killed instanceof GreenGuardianEntity ||
                            killed instanceof BaldStrikerEntity ||
                            killed instanceof BladeHeirEntity ||
                            killed instanceof SpiritChildEntity ||
                            killed instanceof BioEmperorEntity ||
                            killed instanceof PinkDestroyerEntity ||
                            killed instanceof BerserkerGiantEntity ||
                            killed instanceof FrostLordEntity ||
                            killed instanceof DarkSaiyanEntity ||
                            killed instanceof RoyalRivalEntity ||
                            killed instanceof GrandMasterEntity;
            if (isModMob) {
                player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                    // Rank is read before and after addKill, so a rank-up is detected whatever
                    // rule getRank uses. Each rank-up gives two skill points, and rankNames maps
                    // ranks 0–5 to letters.
                    int oldRank = aura.getRank();
                    aura.addKill();
                    int newRank = aura.getRank();
                    if (newRank > oldRank) {
                        String[] rankNames = {"E", "D", "C", "B", "A", "S"};
                        aura.addSkillPoint();
                        aura.addSkillPoint();
                        player.m_5661_(Component.m_237113_("Rank Up! Rank "
                                + rankNames[newRank] + "! +2 Skill Points!"), false);
                    }
                    // Quests are checked and the aura synced after every counted kill, with or
                    // without a rank-up.
                    QuestManager.checkQuests(player);
                    ModNetwork.sendToPlayer(new SyncAuraPacket(aura), player);
                });
            }
        }
        // A dying player loses the form and the aura, and Ki is halved by integer division, so 75
        // becomes 37.
        if (event.getEntity() instanceof Player player) {
            player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                aura.setTransformation(0);
                aura.setAuraActive(false);
                aura.setKi(aura.getKi() / 2);
            });
        }
    }

    /**
     * The player object is replaced on respawn, so the aura moves from the old one to the new. The
     * old player's capabilities are already invalidated by then and must be revived to be read.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        original.reviveCaps();
        original.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(oldAura ->
                event.getEntity().getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(newAura ->
                        newAura.copyFrom(oldAura)));
        // Once the copy is done, the old player's capabilities are invalidated again.
        original.invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player newPlayer = event.getEntity();
        // A respawn after leaving the End keeps the form; any other respawn clears the form and
        // the aura flag.
        if (!event.isEndConquered()) {
            newPlayer.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                aura.setTransformation(0);
                aura.setAuraActive(false);
            });
        }
    }

    @SubscribeEvent
    public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        Player player = event.getEntity();
        player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
            // After a dimension change, the client gets the full aura state again.
            if (player instanceof ServerPlayer serverPlayer) {
                ModNetwork.sendToPlayer(new SyncAuraPacket(aura), serverPlayer);
            }
        });
    }

}
