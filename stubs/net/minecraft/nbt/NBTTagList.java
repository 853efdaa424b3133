// Stand-in for Minecraft's NBTTagList: tags of one type in order; a tag of another type is not appended.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte tagType;

    public byte func_74732_a() {
        return 9;
    }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) {
            copy.func_74742_a(tag.func_74737_b());
        }
        return copy;
    }

    public void func_74742_a(NBTBase tag) {
        if (tags.isEmpty()) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            // Dropped silently here; the game also logs a warning.
            return;
        }
        tags.add(tag);
    }

    public int func_74745_c() {
        return tags.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public boolean equals(Object other) {
        return other instanceof NBTTagList && tags.equals(((NBTTagList) other).tags);
    }

    public int hashCode() {
        return tags.hashCode();
    }
}
