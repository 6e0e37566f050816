// Stand-in for Forge: the registries the mod fills.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new Simple<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Simple<>();

    private static class Simple<V> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

        @Override
        public void register(ResourceLocation key, V value) {
            if (values.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate id " + key);
        }

        /**
         * An unknown id gives null here for every registry, whereas Forge gives the default entry
         * for a defaulted registry such as items, where that entry is air.
         */
        @Override public V getValue(ResourceLocation key) { return values.get(key); }

        @Override
        public ResourceLocation getKey(V value) {
            return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey)
                    .findFirst().orElse(null);
        }

        @Override public Collection<V> getValues() { return values.values(); }
    }
}
