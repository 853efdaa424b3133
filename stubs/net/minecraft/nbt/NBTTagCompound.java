// Stand-in for Minecraft's NBTTagCompound: named values and tags held in memory; a missing or mistyped key reads as 0, "" or empty.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> tags = new HashMap<String, Object>();

    public byte func_74732_a() {
        return 10;
    }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : tags.entrySet()) {
            Object value = entry.getValue();
            copy.tags.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
        }
        return copy;
    }

    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    public void func_74774_a(String key, byte value) {
        tags.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        tags.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public void func_74780_a(String key, double value) {
        tags.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = tags.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    /** getTagList: the list under the key when its elements have the given type (or it is empty), else an empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = tags.get(key);
        if (value instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) value;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    private Number number(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? (Number) value : Integer.valueOf(0);
    }

    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags);
    }

    public int hashCode() {
        return tags.hashCode();
    }

    public String toString() {
        // Prints the map's key=value form, not the game's key:value text with type suffixes such
        // as 1b.
        return tags.toString();
    }
}
