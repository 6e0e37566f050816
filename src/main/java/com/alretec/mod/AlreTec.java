/*
 * Mod entry point that wires registries and event handlers during construction. The constructor
 * attaches the item and entity registers to the mod bus. It then hooks three mod-bus listeners:
 * network setup, capability type registration and entity attribute tables. A generic listener on
 * the Forge game bus attaches aura data to players. Entity types must be registered before the
 * attribute event fires, because each put call resolves a registry object with get().
 */
package com.alretec.mod;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.capability.IAuraCapability;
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
import com.alretec.mod.init.ModEntities;
import com.alretec.mod.init.ModItems;
import com.alretec.mod.network.ModNetwork;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("alretec")
public class AlreTec {

    public static final String MOD_ID = "alretec";
    /**
     * Identifier under which the aura provider is attached to each player entity.
     */
    public static final ResourceLocation AURA_CAP_KEY =
        new ResourceLocation(MOD_ID, "aura_capability");

    public AlreTec() {
        // Lifecycle and registry events arrive on this mod bus; game events such as capability
        // attachment go to MinecraftForge.EVENT_BUS instead.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Регистрация предметов и мобов
        ModItems.ITEMS.register(modBus);
        // Registering the entity register here is what lets ModEntities.X.get() resolve inside
        // registerEntityAttributes.
        ModEntities.ENTITIES.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(this::registerCapabilities);
        modBus.addListener(this::registerEntityAttributes);
        MinecraftForge.EVENT_BUS.register(this);
        // The Entity.class filter means only AttachCapabilitiesEvent<Entity> reaches
        // attachCapabilities; item, chunk or level attach events are not delivered here.
        MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, this::attachCapabilities);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // The network channel is set up in common setup, which runs after registry events have
        // been fired.
        ModNetwork.register();
    }

    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Registers the interface as a capability type, so a Capability handle for IAuraCapability
        // can exist at runtime.
        event.register(IAuraCapability.class);
    }

    /**
     * Pairs each of the 15 mod entity types with the value m_22265_ returns on that class's
     * createAttributes() result; a new entity type needs its own line here.
     */
    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.KAIO_WARRIOR.get(), KaioWarriorEntity.createAttributes().m_22265_());
        event.put(ModEntities.PRINCE_WARRIOR.get(), PrinceWarriorEntity.createAttributes().m_22265_());
        event.put(ModEntities.FROST_EMPEROR.get(), FrostEmperorEntity.createAttributes().m_22265_());
        event.put(ModEntities.YOUNG_SAGE.get(), YoungSageEntity.createAttributes().m_22265_());
        event.put(ModEntities.GREEN_GUARDIAN.get(), GreenGuardianEntity.createAttributes().m_22265_());
        event.put(ModEntities.BALD_STRIKER.get(), BaldStrikerEntity.createAttributes().m_22265_());
        event.put(ModEntities.BLADE_HEIR.get(), BladeHeirEntity.createAttributes().m_22265_());
        event.put(ModEntities.SPIRIT_CHILD.get(), SpiritChildEntity.createAttributes().m_22265_());
        event.put(ModEntities.BIO_EMPEROR.get(), BioEmperorEntity.createAttributes().m_22265_());
        event.put(ModEntities.PINK_DESTROYER.get(), PinkDestroyerEntity.createAttributes().m_22265_());
        event.put(ModEntities.BERSERKER_GIANT.get(), BerserkerGiantEntity.createAttributes().m_22265_());
        event.put(ModEntities.FROST_LORD.get(), FrostLordEntity.createAttributes().m_22265_());
        event.put(ModEntities.DARK_SAIYAN.get(), DarkSaiyanEntity.createAttributes().m_22265_());
        event.put(ModEntities.ROYAL_RIVAL.get(), RoyalRivalEntity.createAttributes().m_22265_());
        event.put(ModEntities.GRAND_MASTER.get(), GrandMasterEntity.createAttributes().m_22265_());
    }

    private void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players receive aura data; every other entity passes through with nothing attached.
        if (event.getObject() instanceof Player) {
            // A new provider instance is created for each player, so no two players share one
            // object.
            event.addCapability(AURA_CAP_KEY, new AuraCapabilityProvider());
        }
    }
}
