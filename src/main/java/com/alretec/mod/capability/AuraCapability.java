/*
 * Holds one player's aura progression as plain fields: ki and its ceiling, transformation level,
 * an aura toggle and charge counter, kills, five quest flags, skill points and five skill levels.
 * Most setters clamp into fixed ranges, while getRank derives a tier from maxKi and kills
 * together. copyFrom transfers state from another instance, and serializeNBT and deserializeNBT
 * write and read fields by string key on a CompoundTag.
 */
package com.alretec.mod.capability;

import net.minecraft.nbt.CompoundTag;

public class AuraCapability implements IAuraCapability {

    /**
     * Kept within 0..maxKi when changed through setKi, addKi or consumeKi; deserializeNBT and
     * copyFrom assign it directly.
     */
    private int ki = 0;
    /**
     * Default ceiling for ki; it also feeds the rank thresholds in getRank.
     */
    private int maxKi = 1000;
    private int transformation = 0;
    private boolean auraActive = false;
    private int chargeTicks = 0;
    private int kills = 0;
    private boolean quest1Done = false;
    private boolean quest2Done = false;
    private boolean quest3Done = false;
    private boolean quest4Done = false;
    private boolean quest5Done = false;
    private int skillPoints = 0;
    private int strengthSkill = 0;
    private int resistanceSkill = 0;
    private int speedSkill = 0;
    private int kiMasterSkill = 0;
    private int techniqueSkill = 0;

    @Override public int getKi() { return ki; }
    /**
     * Clamps into 0..maxKi. With maxKi 1000, setKi(1500) stores 1000 and setKi(-20) stores 0.
     */
    @Override public void setKi(int ki) { this.ki = Math.max(0, Math.min(ki, maxKi)); }
    @Override public int getMaxKi() { return maxKi; }
    /**
     * No clamping and no adjustment of ki: lowering maxKi below the current ki leaves ki above the
     * ceiling until the next setKi.
     */
    @Override public void setMaxKi(int maxKi) { this.maxKi = maxKi; }
    /**
     * Goes through setKi, so the sum is clamped: ki 950 plus 100 gives 1000.
     */
    @Override public void addKi(int amount) { setKi(ki + amount); }
    /**
     * Taking more than is held floors ki at 0 instead of failing, and nothing is returned to
     * signal the shortfall.
     */
    @Override public void consumeKi(int amount) { setKi(ki - amount); }

    @Override public int getTransformation() { return transformation; }
    /**
     * Transformation levels run from 0 to 6 inclusive.
     */
    @Override public void setTransformation(int level) { this.transformation = Math.max(0, Math.min(level, 6)); }

    @Override public boolean isAuraActive() { return auraActive; }
    @Override public void setAuraActive(boolean active) { this.auraActive = active; }
    @Override public int getChargeTicks() { return chargeTicks; }
    @Override public void setChargeTicks(int ticks) { this.chargeTicks = ticks; }

    @Override public int getKills() { return kills; }
    @Override public void setKills(int kills) { this.kills = kills; }
    @Override public void addKill() { kills++; }
    /**
     * Tiers are tested from highest to lowest, and both thresholds must hold. For maxKi 20000 and
     * kills 40, tier 5 and tier 4 fail because kills are under 60, so the result is 3. For maxKi
     * 60000 and kills 10, the result is 1.
     */
    @Override public int getRank() {
        if (maxKi >= 50000 && kills >= 100) return 5;
        if (maxKi >= 20000 && kills >= 60) return 4;
        if (maxKi >= 10000 && kills >= 30) return 3;
        if (maxKi >= 5000 && kills >= 15) return 2;
        if (maxKi >= 2000 && kills >= 5) return 1;
        return 0;
    }

    @Override public boolean isQuest1Done() { return quest1Done; }
    @Override public void setQuest1Done(boolean done) { this.quest1Done = done; }
    @Override public boolean isQuest2Done() { return quest2Done; }
    @Override public void setQuest2Done(boolean done) { this.quest2Done = done; }
    @Override public boolean isQuest3Done() { return quest3Done; }
    @Override public void setQuest3Done(boolean done) { this.quest3Done = done; }
    @Override public boolean isQuest4Done() { return quest4Done; }
    @Override public void setQuest4Done(boolean done) { this.quest4Done = done; }
    @Override public boolean isQuest5Done() { return quest5Done; }
    @Override public void setQuest5Done(boolean done) { this.quest5Done = done; }

    @Override public int getSkillPoints() { return skillPoints; }
    /**
     * Only a floor of 0 is applied; there is no upper limit.
     */
    @Override public void setSkillPoints(int points) { this.skillPoints = Math.max(0, points); }
    /**
     * Increments the field directly without going through the setter.
     */
    @Override public void addSkillPoint() { skillPoints++; }

    @Override public int getStrengthSkill() { return strengthSkill; }
    /**
     * Skill levels are clamped to 0..5, and the four setters below use the same bounds.
     */
    @Override public void setStrengthSkill(int level) { this.strengthSkill = Math.max(0, Math.min(level, 5)); }
    @Override public int getResistanceSkill() { return resistanceSkill; }
    @Override public void setResistanceSkill(int level) { this.resistanceSkill = Math.max(0, Math.min(level, 5)); }
    @Override public int getSpeedSkill() { return speedSkill; }
    @Override public void setSpeedSkill(int level) { this.speedSkill = Math.max(0, Math.min(level, 5)); }
    @Override public int getKiMasterSkill() { return kiMasterSkill; }
    @Override public void setKiMasterSkill(int level) { this.kiMasterSkill = Math.max(0, Math.min(level, 5)); }
    @Override public int getTechniqueSkill() { return techniqueSkill; }
    @Override public void setTechniqueSkill(int level) { this.techniqueSkill = Math.max(0, Math.min(level, 5)); }

    @Override
    public void copyFrom(IAuraCapability other) {
        this.ki = other.getKi();
        this.maxKi = other.getMaxKi();
        this.transformation = other.getTransformation();
        this.auraActive = other.isAuraActive();
        this.chargeTicks = other.getChargeTicks();
        this.kills = other.getKills();
        this.quest1Done = other.isQuest1Done();
        this.quest2Done = other.isQuest2Done();
        this.quest3Done = other.isQuest3Done();
        this.quest4Done = other.isQuest4Done();
        this.quest5Done = other.isQuest5Done();
        this.skillPoints = other.getSkillPoints();
        this.strengthSkill = other.getStrengthSkill();
        this.resistanceSkill = other.getResistanceSkill();
        this.speedSkill = other.getSpeedSkill();
        this.kiMasterSkill = other.getKiMasterSkill();
        this.techniqueSkill = other.getTechniqueSkill();
    }

    public CompoundTag serializeNBT() {
        // Int fields are written with m_128405_ and boolean fields with m_128379_, each under its
        // own field name.
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("ki", ki);
        tag.m_128405_("maxKi", maxKi);
        tag.m_128405_("transformation", transformation);
        tag.m_128379_("auraActive", auraActive);
        tag.m_128405_("kills", kills);
        tag.m_128379_("quest1Done", quest1Done);
        tag.m_128379_("quest2Done", quest2Done);
        tag.m_128379_("quest3Done", quest3Done);
        tag.m_128379_("quest4Done", quest4Done);
        tag.m_128379_("quest5Done", quest5Done);
        tag.m_128405_("skillPoints", skillPoints);
        tag.m_128405_("strengthSkill", strengthSkill);
        tag.m_128405_("resistanceSkill", resistanceSkill);
        tag.m_128405_("speedSkill", speedSkill);
        tag.m_128405_("kiMasterSkill", kiMasterSkill);
        tag.m_128405_("techniqueSkill", techniqueSkill);
        return tag;
    }

    /**
     * Assigns fields directly without the setter clamps. chargeTicks has no key here, so it keeps
     * whatever value it already holds.
     */
    public void deserializeNBT(CompoundTag tag) {
        ki = tag.m_128451_("ki");
        maxKi = tag.m_128451_("maxKi");
        transformation = tag.m_128451_("transformation");
        auraActive = tag.m_128471_("auraActive");
        kills = tag.m_128451_("kills");
        quest1Done = tag.m_128471_("quest1Done");
        quest2Done = tag.m_128471_("quest2Done");
        quest3Done = tag.m_128471_("quest3Done");
        quest4Done = tag.m_128471_("quest4Done");
        quest5Done = tag.m_128471_("quest5Done");
        skillPoints = tag.m_128451_("skillPoints");
        strengthSkill = tag.m_128451_("strengthSkill");
        resistanceSkill = tag.m_128451_("resistanceSkill");
        speedSkill = tag.m_128451_("speedSkill");
        kiMasterSkill = tag.m_128451_("kiMasterSkill");
        techniqueSkill = tag.m_128451_("techniqueSkill");
    }
}
