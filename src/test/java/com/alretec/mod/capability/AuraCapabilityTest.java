/*
 * Unit tests of AuraCapability on its own, with no host. They cover setter clamping, how rank
 * depends on both max Ki and kills, the NBT round trip, loading from an empty tag, and copyFrom.
 * filled gives every field a distinct value, so a field that is dropped or swapped shows up in the
 * comparison string.
 */
package com.alretec.mod.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class AuraCapabilityTest {

    @Test
    void setterRangesClampKiTransformationSkillsAndPoints() {
        AuraCapability aura = new AuraCapability();
        // A fresh capability has a max Ki of 1000, so 1500 clamps to 1000. Consuming more than is
        // held stops at 0.
        aura.setKi(1500);
        assertEquals(1000, aura.getKi());
        aura.consumeKi(2000);
        assertEquals(0, aura.getKi());
        // Transformation stays within 0 to 6, the strength skill tops out at 5, and skill points
        // never go below 0.
        aura.setTransformation(9);
        assertEquals(6, aura.getTransformation());
        aura.setTransformation(-1);
        assertEquals(0, aura.getTransformation());
        aura.setStrengthSkill(7);
        assertEquals(5, aura.getStrengthSkill());
        aura.setSkillPoints(-3);
        assertEquals(0, aura.getSkillPoints());
    }

    @Test
    void rankNeedsBothMaxKiAndKills() {
        AuraCapability aura = new AuraCapability();
        // 25000 max Ki with 20 kills gives rank 2, but 4 kills drop it to 0. 50000 with 100 kills
        // reaches rank 5, while 1999 max Ki gives 0 whatever the kills, so each rank needs both
        // thresholds.
        aura.setMaxKi(25000);
        aura.setKills(20);
        assertEquals(2, aura.getRank());
        aura.setKills(4);
        assertEquals(0, aura.getRank());
        aura.setMaxKi(50000);
        aura.setKills(100);
        assertEquals(5, aura.getRank());
        aura.setMaxKi(1999);
        assertEquals(0, aura.getRank());
    }

    private static AuraCapability filled() {
        AuraCapability aura = new AuraCapability();
        aura.setMaxKi(4321);
        aura.setKi(1234);
        aura.setTransformation(3);
        aura.setAuraActive(true);
        aura.setChargeTicks(17);
        aura.setKills(42);
        aura.setQuest2Done(true);
        aura.setQuest4Done(true);
        aura.setSkillPoints(6);
        aura.setStrengthSkill(1);
        aura.setResistanceSkill(2);
        aura.setSpeedSkill(3);
        aura.setKiMasterSkill(4);
        aura.setTechniqueSkill(5);
        return aura;
    }

    /**
     * Joins every NBT-saved field into one string; chargeTicks is left out because NBT does not
     * keep it.
     */
    private static String fields(IAuraCapability a) {
        return a.getKi() + "," + a.getMaxKi() + "," + a.getTransformation() + "," + a.isAuraActive() + ","
                + a.getKills() + "," + a.isQuest1Done() + a.isQuest2Done() + a.isQuest3Done() + a.isQuest4Done()
                + a.isQuest5Done() + "," + a.getSkillPoints() + "," + a.getStrengthSkill() + a.getResistanceSkill()
                + a.getSpeedSkill() + a.getKiMasterSkill() + a.getTechniqueSkill();
    }

    @Test
    void nbtRoundTripKeepsEveryFieldButChargeTicks() {
        AuraCapability saved = filled();
        AuraCapability loaded = new AuraCapability();
        loaded.deserializeNBT(saved.serializeNBT());
        assertEquals(fields(saved), fields(loaded));
        // chargeTicks is not written, so the loaded copy reads 0 instead of 17.
        assertEquals(0, loaded.getChargeTicks());
    }

    @Test
    void loadingAnEmptyTagReadsZeros() {
        AuraCapability loaded = new AuraCapability();
        // An empty tag yields 0 max Ki rather than the 1000 a fresh capability starts with, so a
        // missing key reads as zero, not as a default.
        loaded.deserializeNBT(new CompoundTag());
        assertEquals(0, loaded.getMaxKi());
        assertEquals(0, loaded.getKi());
    }

    @Test
    void copyFromTakesEveryFieldIncludingChargeTicks() {
        AuraCapability copy = new AuraCapability();
        // Unlike the NBT path, copyFrom also carries chargeTicks across.
        copy.copyFrom(filled());
        assertEquals(fields(filled()), fields(copy));
        assertEquals(17, copy.getChargeTicks());
        assertTrue(copy.isAuraActive());
    }
}
