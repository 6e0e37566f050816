/*
 * Gives each holder a single aura object and exposes it only under AURA_CAP. Saving and loading
 * are handed to the aura's own NBT methods, so what persists is exactly what AuraCapability
 * writes.
 */
package com.alretec.mod.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

/**
 * Attached to each player by AlreTec; holds that player's one AuraCapability and saves it with the
 * player.
 */
public class AuraCapabilityProvider implements ICapabilitySerializable<CompoundTag> {

    /**
     * The anonymous CapabilityToken subclass lets Forge read the generic type, so this handle
     * resolves to the IAuraCapability registration.
     */
    public static final Capability<IAuraCapability> AURA_CAP =
            CapabilityManager.get(new CapabilityToken<>(){});

    private final AuraCapability aura = new AuraCapability();
    /**
     * Built once and reused, so every lookup gets the same optional over the same aura object.
     */
    private final LazyOptional<IAuraCapability> holder = LazyOptional.of(() -> aura);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Any other capability gets an empty result, so a caller's ifPresent block does nothing.
        return cap == AURA_CAP ? holder.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return aura.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        aura.deserializeNBT(tag);
    }
}
