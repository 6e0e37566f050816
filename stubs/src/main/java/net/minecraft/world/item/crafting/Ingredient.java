// Stand-in for Minecraft: what repairs an item; only the empty one is named.
package net.minecraft.world.item.crafting;

public class Ingredient {
    public static final Ingredient f_43901_ = new Ingredient();
}
