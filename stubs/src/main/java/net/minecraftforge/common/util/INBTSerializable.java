// Stand-in for Forge: something saved to and loaded from a tag.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
    T serializeNBT();

    void deserializeNBT(T tag);
}
