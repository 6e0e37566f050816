// Stand-in for Forge: the key of one kind of capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;
    boolean registered;

    Capability(String name) { this.name = name; }

    public String getName() { return name; }
    public boolean isRegistered() { return registered; }

    @Override public String toString() { return "Capability[" + name + "]"; }
}
