/*
 * Declares every entity type of the mod: a deferred register for the "alretec" namespace and one
 * RegistryObject field per type, each made by reg from a factory, a width, a height and a
 * MobCategory. Fifteen mobs use CREATURE (eight) or MONSTER (seven), and the wave blast projectile
 * alone uses MISC. The fields resolve to real types only after ENTITIES has been registered with
 * the mod event bus and the registry event has run, so get() on them has to wait until then.
 */
package com.alretec.mod.init;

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
import com.alretec.mod.entity.WaveBlastProjectile;
import com.alretec.mod.entity.YoungSageEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Must stay declared above every field that calls reg: static fields initialise in textual
     * order and reg dereferences ENTITIES, so moving this line below them would make class
     * initialisation fail with a NullPointerException.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "alretec");

    /**
     * The first argument becomes the id under the "alretec" namespace. Renaming one changes the
     * id that saved worlds and spawn data refer to.
     */
    public static final RegistryObject<EntityType<KaioWarriorEntity>> KAIO_WARRIOR =
            reg("kaio_warrior", KaioWarriorEntity::new, 0.6F, 1.95F, MobCategory.CREATURE);
    /**
     * Every field follows this pattern. The constructor reference has to fit
     * EntityType.EntityFactory, so changing an entity class's constructor signature breaks its
     * line at compile time.
     */
    public static final RegistryObject<EntityType<PrinceWarriorEntity>> PRINCE_WARRIOR =
            reg("prince_warrior", PrinceWarriorEntity::new, 0.6F, 1.95F, MobCategory.CREATURE);
    
    public static final RegistryObject<EntityType<FrostEmperorEntity>> FROST_EMPEROR =
            reg("frost_emperor", FrostEmperorEntity::new, 0.6F, 2.4F, MobCategory.MONSTER);
    public static final RegistryObject<EntityType<YoungSageEntity>> YOUNG_SAGE =
            reg("young_sage", YoungSageEntity::new, 0.6F, 1.95F, MobCategory.CREATURE);
    public static final RegistryObject<EntityType<GreenGuardianEntity>> GREEN_GUARDIAN =
            reg("green_guardian", GreenGuardianEntity::new, 0.6F, 2.1F, MobCategory.CREATURE);
    public static final RegistryObject<EntityType<BaldStrikerEntity>> BALD_STRIKER =
            reg("bald_striker", BaldStrikerEntity::new, 0.6F, 1.75F, MobCategory.CREATURE);
    public static final RegistryObject<EntityType<BladeHeirEntity>> BLADE_HEIR =
            reg("blade_heir", BladeHeirEntity::new, 0.6F, 1.95F, MobCategory.CREATURE);
    public static final RegistryObject<EntityType<SpiritChildEntity>> SPIRIT_CHILD =
            reg("spirit_child", SpiritChildEntity::new, 0.5F, 1.6F, MobCategory.CREATURE);
    public static final RegistryObject<EntityType<BioEmperorEntity>> BIO_EMPEROR =
            reg("bio_emperor", BioEmperorEntity::new, 0.6F, 2.2F, MobCategory.MONSTER);
    public static final RegistryObject<EntityType<PinkDestroyerEntity>> PINK_DESTROYER =
            reg("pink_destroyer", PinkDestroyerEntity::new, 0.8F, 2.0F, MobCategory.MONSTER);
    /**
     * Largest size in the list at 1.0 by 2.8, while SPIRIT_CHILD is the smallest mob at 0.5 by
     * 1.6.
     */
    public static final RegistryObject<EntityType<BerserkerGiantEntity>> BERSERKER_GIANT =
            reg("berserker_giant", BerserkerGiantEntity::new, 1.0F, 2.8F, MobCategory.MONSTER);
    public static final RegistryObject<EntityType<FrostLordEntity>> FROST_LORD =
            reg("frost_lord", FrostLordEntity::new, 0.6F, 2.2F, MobCategory.MONSTER);
    public static final RegistryObject<EntityType<DarkSaiyanEntity>> DARK_SAIYAN =
            reg("dark_saiyan", DarkSaiyanEntity::new, 0.6F, 1.95F, MobCategory.MONSTER);
    public static final RegistryObject<EntityType<RoyalRivalEntity>> ROYAL_RIVAL =
            reg("royal_rival", RoyalRivalEntity::new, 0.6F, 1.95F, MobCategory.MONSTER);
    public static final RegistryObject<EntityType<GrandMasterEntity>> GRAND_MASTER =
            reg("grand_master", GrandMasterEntity::new, 0.6F, 1.75F, MobCategory.CREATURE);
    /**
     * Registered like the mobs, but with MISC and an equal width and height of 0.5.
     */
    public static final RegistryObject<EntityType<WaveBlastProjectile>> WAVE_BLAST_PROJECTILE =
            reg("wave_blast_projectile", WaveBlastProjectile::new, 0.5F, 0.5F, MobCategory.MISC);

    /**
     * The builder runs inside the supplier, so each type is built only when the registry event
     * fires, not at class load. Every type gets the same 10 passed to m_20702_ and is built with
     * the full id, for example "alretec:frost_lord".
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> reg(
            String name, EntityType.EntityFactory<T> factory,
            float width, float height, MobCategory category) {
        // The same name feeds both the registry key and the ResourceLocation path, so the two
        // cannot drift apart. DeferredRegister refuses a second registration under an existing
        // name, so every first argument must be unique. Each supplier captures only its own
        // arguments, so the types share no state.
        return ENTITIES.register(name,
                () -> EntityType.Builder.m_20704_(factory, category)
                        .m_20699_(width, height)
                        .m_20702_(10)
                        .m_20712_(new ResourceLocation("alretec", name).toString()));
    }
}
