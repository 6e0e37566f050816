/*
 * Copies a snapshot of all sixteen aura values into a packet so that the server's values replace
 * the client's copy. One constructor reads the snapshot from an IAuraCapability on the sending
 * side. encode writes the values in a fixed order, decode reads them back in that same order into
 * the other constructor, and handle writes them onto the local player's AURA_CAP capability. A
 * field added here must go into all four places at the same position. Otherwise every value after
 * it is read into the wrong field.
 */
package com.alretec.mod.network.packet;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.capability.IAuraCapability;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncAuraPacket {
    /**
     * All fields are final, so a packet is a snapshot fixed at construction, and later changes to
     * the capability are not included.
     */
    private final int ki;
    private final int maxKi;
    private final int transformation;
    private final boolean auraActive;
    private final int kills;
    private final boolean quest1Done;
    private final boolean quest2Done;
    private final boolean quest3Done;
    private final boolean quest4Done;
    private final boolean quest5Done;
    private final int skillPoints;
    private final int strengthSkill;
    private final int resistanceSkill;
    private final int speedSkill;
    private final int kiMasterSkill;
    private final int techniqueSkill;

    /**
     * Used by this package's server handlers right after they change the capability, so the
     * snapshot holds the changed values.
     */
    public SyncAuraPacket(IAuraCapability aura) {
        this.ki = aura.getKi();
        this.maxKi = aura.getMaxKi();
        this.transformation = aura.getTransformation();
        this.auraActive = aura.isAuraActive();
        this.kills = aura.getKills();
        this.quest1Done = aura.isQuest1Done();
        this.quest2Done = aura.isQuest2Done();
        this.quest3Done = aura.isQuest3Done();
        this.quest4Done = aura.isQuest4Done();
        this.quest5Done = aura.isQuest5Done();
        this.skillPoints = aura.getSkillPoints();
        this.strengthSkill = aura.getStrengthSkill();
        this.resistanceSkill = aura.getResistanceSkill();
        this.speedSkill = aura.getSpeedSkill();
        this.kiMasterSkill = aura.getKiMasterSkill();
        this.techniqueSkill = aura.getTechniqueSkill();
    }

    /**
     * Parameter order matches the read order in decode, which relies on it positionally.
     */
    public SyncAuraPacket(int ki, int maxKi, int transformation, boolean auraActive, int kills,
                          boolean q1, boolean q2, boolean q3, boolean q4, boolean q5,
                          int skillPoints, int strength, int resistance, int speed, int kiMaster, int technique) {
        this.ki = ki;
        this.maxKi = maxKi;
        this.transformation = transformation;
        this.auraActive = auraActive;
        this.kills = kills;
        this.quest1Done = q1;
        this.quest2Done = q2;
        this.quest3Done = q3;
        this.quest4Done = q4;
        this.quest5Done = q5;
        this.skillPoints = skillPoints;
        this.strengthSkill = strength;
        this.resistanceSkill = resistance;
        this.speedSkill = speed;
        this.kiMasterSkill = kiMaster;
        this.techniqueSkill = technique;
    }

    /**
     * Java evaluates arguments left to right, so the reads run in order: three ints, a boolean, an
     * int, five booleans, then six ints, matching encode exactly.
     */
    public static SyncAuraPacket decode(FriendlyByteBuf buf) {
        return new SyncAuraPacket(
            buf.readInt(), buf.readInt(), buf.readInt(), buf.readBoolean(), buf.readInt(),
            buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(),
            buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt()
        );
    }

    /**
     * The wire layout is 10 ints and 6 booleans in field declaration order, and it must stay in
     * step with decode.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(ki);
        buf.writeInt(maxKi);
        buf.writeInt(transformation);
        buf.writeBoolean(auraActive);
        buf.writeInt(kills);
        buf.writeBoolean(quest1Done);
        buf.writeBoolean(quest2Done);
        buf.writeBoolean(quest3Done);
        buf.writeBoolean(quest4Done);
        buf.writeBoolean(quest5Done);
        buf.writeInt(skillPoints);
        buf.writeInt(strengthSkill);
        buf.writeInt(resistanceSkill);
        buf.writeInt(speedSkill);
        buf.writeInt(kiMasterSkill);
        buf.writeInt(techniqueSkill);
    }

    /**
     * Runs on the receiving client; the player comes from Minecraft.m_91087_().f_91074_, and when
     * it is null the update is dropped.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                player.getCapability(AuraCapabilityProvider.AURA_CAP).ifPresent(aura -> {
                    // maxKi is applied before ki, so ki is set while the new maximum is already in
                    // place.
                    aura.setMaxKi(maxKi);
                    aura.setKi(ki);
                    aura.setTransformation(transformation);
                    aura.setAuraActive(auraActive);
                    aura.setKills(kills);
                    aura.setQuest1Done(quest1Done);
                    aura.setQuest2Done(quest2Done);
                    aura.setQuest3Done(quest3Done);
                    aura.setQuest4Done(quest4Done);
                    aura.setQuest5Done(quest5Done);
                    aura.setSkillPoints(skillPoints);
                    aura.setStrengthSkill(strengthSkill);
                    aura.setResistanceSkill(resistanceSkill);
                    aura.setSpeedSkill(speedSkill);
                    aura.setKiMasterSkill(kiMasterSkill);
                    aura.setTechniqueSkill(techniqueSkill);
                });
            }
        });
        // Marked handled right after queuing, before the queued update runs.
        ctx.get().setPacketHandled(true);
    }
}
