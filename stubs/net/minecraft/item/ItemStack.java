// Stand-in for Minecraft's ItemStack: an item, a count, a damage value and an optional tag, saved by the item's number.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    private Item field_151002_e;
    private int field_77991_e;
    public NBTTagCompound field_77990_d;

    public ItemStack(Block block) {
        this(block, 1, 0);
    }

    public ItemStack(Block block, int count, int damage) {
        this(Item.func_150898_a(block), count, damage);
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        field_151002_e = item;
        field_77994_a = count;
        // Negative damage is kept here; the game's constructor raises it to 0.
        field_77991_e = damage;
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public int func_77960_j() {
        return field_77991_e;
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public String func_77977_a() {
        return field_151002_e.func_77667_c(this);
    }

    public int func_77976_d() {
        return field_151002_e.func_77639_j();
    }

    public boolean func_77985_e() {
        // The game also refuses a damaged stack of an item that takes damage; this stub checks
        // only the limit.
        return func_77976_d() > 1;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        }
        return copy;
    }

    /** splitStack: takes count items off into a new stack. */
    public ItemStack func_77979_a(int count) {
        ItemStack split = func_77946_l();
        split.field_77994_a = count;
        field_77994_a -= count;
        return split;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) {
            tag.func_74782_a("tag", field_77990_d);
        }
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = Item.func_150899_d(tag.func_74765_d("id"));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        // Any value under tag is read here; the game reads it only when it is a compound.
        if (tag.func_74764_b("tag")) {
            stack.field_77990_d = tag.func_74775_l("tag");
        }
        return stack;
    }

    public String toString() {
        return field_77994_a + "x" + func_77977_a() + "@" + field_77991_e;
    }
}
