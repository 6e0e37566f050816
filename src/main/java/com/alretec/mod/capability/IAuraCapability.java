/*
 * Declares the accessors for a player's aura state, which AlreTec registers as a capability type
 * and AuraCapability implements; clamping and rank rules live in the implementation.
 */
package com.alretec.mod.capability;

/**
 * Contract for the per-player aura data attached by AlreTec under AURA_CAP_KEY.
 */
public interface IAuraCapability {

    // Ки
    int getKi();
    void setKi(int ki);
    int getMaxKi();
    void setMaxKi(int maxKi);
    void addKi(int amount);
    /**
     * Returns nothing, so a caller that needs to know whether enough ki was available must check
     * getKi() first.
     */
    void consumeKi(int amount);

    // Трансформации
    int getTransformation();
    void setTransformation(int level);

    // Аура
    boolean isAuraActive();
    void setAuraActive(boolean active);
    int getChargeTicks();
    void setChargeTicks(int ticks);

    // Убийства и ранг
    int getKills();
    void setKills(int kills);
    void addKill();
    /**
     * Has no setter; in AuraCapability the rank is computed from maxKi and kills.
     */
    int getRank();

    // Квесты (5 прогрессий)
    boolean isQuest1Done();
    void setQuest1Done(boolean done);
    boolean isQuest2Done();
    void setQuest2Done(boolean done);
    boolean isQuest3Done();
    void setQuest3Done(boolean done);
    boolean isQuest4Done();
    void setQuest4Done(boolean done);
    boolean isQuest5Done();
    void setQuest5Done(boolean done);

    // Дерево умений
    int getSkillPoints();
    void setSkillPoints(int points);
    void addSkillPoint();
    int getStrengthSkill();
    void setStrengthSkill(int level);
    int getResistanceSkill();
    void setResistanceSkill(int level);
    int getSpeedSkill();
    void setSpeedSkill(int level);
    int getKiMasterSkill();
    void setKiMasterSkill(int level);
    int getTechniqueSkill();
    void setTechniqueSkill(int level);

    /**
     * Overwrites the receiver's state with the values from other, including chargeTicks in the
     * shown implementation.
     */
    void copyFrom(IAuraCapability other);
}
