// Stand-in for Minecraft's Item: the item registry and the members the mod overrides or calls; no translations, so names are their keys.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    protected int field_77777_bU = 64;
    protected boolean field_77787_bX;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;

    /** getItemFromBlock: the item registered under the block's name. */
    public static Item func_150898_a(Block block) {
        return (Item) field_150901_e.func_82594_a(Block.field_149771_c.func_148750_c(block));
    }

    public static int func_150891_b(Item item) {
        // A null item is searched for like any other, so it gives -1 unless null was registered;
        // the game's getIdFromItem returns 0 for null.
        return field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return (Item) field_150901_e.func_148754_a(id);
    }

    public Item func_77627_a(boolean hasSubtypes) {
        field_77787_bX = hasSubtypes;
        return this;
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    public Item func_77625_d(int maxStackSize) {
        field_77777_bU = maxStackSize;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return field_77701_a;
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = name;
        return this;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + field_77774_bZ;
    }

    public boolean func_77662_d() {
        return false;
    }

    public EnumRarity func_77613_e(ItemStack stack) {
        // Always common here; the game's version gives rare to an enchanted stack.
        return EnumRarity.common;
    }

    public String func_77653_i(ItemStack stack) {
        return func_77667_c(stack) + ".name";
    }

    public boolean func_77629_n_() {
        return false;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    /** onItemUse: the player uses the stack on a face of the block at x, y, z. */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }
}
