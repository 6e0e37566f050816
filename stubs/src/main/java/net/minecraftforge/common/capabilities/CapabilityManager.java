// Stand-in for Forge: gives one Capability per type.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) get(token.getType());
    }

    static synchronized Capability<?> get(String type) {
        return CAPS.computeIfAbsent(type, Capability::new);
    }

    /** The capabilities registered in RegisterCapabilitiesEvent, by their type. */
    public static synchronized Map<String, Capability<?>> registered() {
        Map<String, Capability<?>> found = new HashMap<>();
        CAPS.forEach((type, cap) -> { if (cap.isRegistered()) found.put(type, cap); });
        return found;
    }
}
