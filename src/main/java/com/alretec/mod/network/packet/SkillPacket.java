/*
 * Carries a single int skill index to the server. There, handle spends one skill point from the
 * sender's AURA_CAP capability to raise one of five skill levels, each capped at 5. After an
 * upgrade it reapplies timed mob effects for the strength, resistance and speed levels. It then
 * reports the new level and the points left, and sends a SyncAuraPacket back. decode and encode
 * must read and write the same single int.
 */
package com.alretec.mod.network.packet;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.network.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.network.NetworkEvent;

public class SkillPacket {
    /**
     * 0 to 4 select Strength, Resistance, Speed, Ki Master and Technique; any other value matches
     * no case and is reported as max level without spending a point.
     */
    private final int skillType;

    public SkillPacket(int skillType) { this.skillType = skillType; }
    public static SkillPacket decode(FriendlyByteBuf buf) { return new SkillPacket(buf.readInt()); }
    public void encode(FriendlyByteBuf buf) { buf.writeInt(skillType); }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                // Checked before the switch, so with zero or negative points no level changes.
                if (aura.getSkillPoints() <= 0) {
                    player.m_5661_(Component.m_237113_("No skill points available!"), true);
                    return;
                }

                String skillName = "";
                boolean upgraded = false;

                // Each case upgrades only while its level is under 5, taking exactly one point, so
                // a skill goes from 0 to 5 over at most five upgrades.
                switch (skillType) {
                    case 0: if (aura.getStrengthSkill() < 5) { aura.setStrengthSkill(aura.getStrengthSkill() + 1); aura.setSkillPoints(aura.getSkillPoints() - 1); skillName = "Strength Lv" + aura.getStrengthSkill(); upgraded = true; } break;
                    case 1: if (aura.getResistanceSkill() < 5) { aura.setResistanceSkill(aura.getResistanceSkill() + 1); aura.setSkillPoints(aura.getSkillPoints() - 1); skillName = "Resistance Lv" + aura.getResistanceSkill(); upgraded = true; } break;
                    case 2: if (aura.getSpeedSkill() < 5) { aura.setSpeedSkill(aura.getSpeedSkill() + 1); aura.setSkillPoints(aura.getSkillPoints() - 1); skillName = "Speed Lv" + aura.getSpeedSkill(); upgraded = true; } break;
                    // Ki Master also adds 500 to max Ki per level, so five levels add 2500 in
                    // total.
                    case 3: if (aura.getKiMasterSkill() < 5) { aura.setKiMasterSkill(aura.getKiMasterSkill() + 1); aura.setSkillPoints(aura.getSkillPoints() - 1); aura.setMaxKi(aura.getMaxKi() + 500); skillName = "Ki Master Lv" + aura.getKiMasterSkill(); upgraded = true; } break;
                    case 4: if (aura.getTechniqueSkill() < 5) { aura.setTechniqueSkill(aura.getTechniqueSkill() + 1); aura.setSkillPoints(aura.getSkillPoints() - 1); skillName = "Technique Lv" + aura.getTechniqueSkill(); upgraded = true; } break;
                }

                if (upgraded) {
                    // All three current levels are passed, not just the upgraded one, so every
                    // upgrade reapplies every active effect; Ki Master and Technique add no effect
                    // here.
                    applySkillEffects(player, aura.getStrengthSkill(), aura.getResistanceSkill(), aura.getSpeedSkill());
                    player.m_5661_(Component.m_237113_("[Skill] " + skillName + " upgraded! Points left: " + aura.getSkillPoints()), false);
                    ModNetwork.sendToPlayer(new SyncAuraPacket(aura), player);
                } else {
                    // Also reached for an unknown skillType, since upgraded stays false.
                    player.m_5661_(Component.m_237113_("Skill already at max level!"), true);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Each effect gets duration 200 and amplifier level minus 1, so level 1 gives 0 and level 5
     * gives 4; a level of 0 adds nothing.
     */
    private void applySkillEffects(ServerPlayer player, int strength, int resistance, int speed) {
        if (strength > 0) player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, strength-1, false, false));
        if (resistance > 0) player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, resistance-1, false, false));
        if (speed > 0) player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, speed-1, false, false));
    }
}
