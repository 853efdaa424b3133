// Stand-in for Minecraft's NBTBase: a tag with its type id.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** getId: 9 for a list, 10 for a compound. */
    public abstract byte func_74732_a();

    /** copy */
    public abstract NBTBase func_74737_b();
}
