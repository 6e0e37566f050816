/*
 * Checks that starting the host registers the mod's content. That covers the nine named items and
 * 16 entity types, 15 of which have attribute sets, plus the aura capability. It also covers the
 * alretec:main channel with six message ids, ten key mappings in the mod's category, 16 renderers,
 * and both key-handling subscribers on their buses.
 */
package com.alretec.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.alretec.mod.capability.AuraCapabilityProvider;
import com.alretec.mod.init.ModEntities;

import net.minecraft.client.main.Host;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest extends HostTest {

    @Test
    void hostBuildsItemsEntitiesCapabilityAttributesChannelKeysAndRenderers() {
        // Each name is looked up through Host.item; the loop makes no assertion of its own.
        for (String item : List.of("wave_blast", "sensu_bean", "training_bag", "aura_guide", "ki_helmet",
                "ki_chestplate", "ki_leggings", "ki_boots", "ki_blade")) Host.item(item);
        assertEquals(16, ForgeRegistries.ENTITY_TYPES.getValues().size());
        var frostEmperor = ModEntities.FROST_EMPEROR.get();
        assertEquals("alretec:frost_emperor", frostEmperor.getId());
        assertEquals(2.4F, frostEmperor.getHeight());
        assertEquals(MobCategory.MONSTER, frostEmperor.getCategory());
        assertEquals(MobCategory.MISC, ModEntities.WAVE_BLAST_PROJECTILE.get().getCategory());
        assertTrue(AuraCapabilityProvider.AURA_CAP.isRegistered());
        long withAttributes = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(AttributeSupplier.BY_TYPE::containsKey).count();
        // One of the 16 types has no attribute set, hence 15.
        assertEquals(15, withAttributes);
        // A spot check of one value in the berserker giant's attribute set.
        assertEquals(800.0, AttributeSupplier.forType(ModEntities.BERSERKER_GIANT.get()).getValue(Attributes.f_22276_));
        var channel = NetworkRegistry.CHANNELS.stream().filter(c -> c.getName().toString().equals("alretec:main")).findFirst().orElseThrow();
        // Matches the six registerMessage calls in ModNetwork.register.
        assertEquals(6, channel.messageIds().size());
        assertEquals(10, ModLoader.KEY_MAPPINGS.stream().filter(k -> k.getCategory().equals("key.categories.alretec")).count());
        assertEquals(16, ModLoader.RENDERERS.size());
        assertTrue(ModLoader.REPORT.contains("subscriber KeyInputHandler on the FORGE bus"));
        assertTrue(ModLoader.REPORT.contains("subscriber KeyBindings on the MOD bus"));
    }
}
