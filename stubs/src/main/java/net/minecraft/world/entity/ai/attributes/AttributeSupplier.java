// Stand-in for Minecraft: the attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class AttributeSupplier {
    /** Filled by EntityAttributeCreationEvent. */
    public static final Map<EntityType<?>, AttributeSupplier> BY_TYPE = new HashMap<>();

    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    public static AttributeSupplier forType(EntityType<?> type) {
        return BY_TYPE.getOrDefault(type, new AttributeSupplier(Map.of()));
    }

    /**
     * A missing attribute falls back to its default here, while Minecraft's supplier throws
     * IllegalArgumentException.
     */
    public double getValue(Attribute attribute) { return values.getOrDefault(attribute, attribute.defaultValue()); }

    public Map<Attribute, Double> getValues() { return values; }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(values)); }
    }
}
