// Stand-in for Minecraft's Block (with Forge's additions): the block registry and the members the mod overrides or calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    public static final Block.SoundType field_149777_j = new Block.SoundType("metal");

    protected final Material field_149764_J;
    protected float field_149782_v;
    protected String field_149768_d;
    public Block.SoundType field_149762_H;
    private CreativeTabs field_149772_a;
    private String field_149770_b;

    protected Block(Material material) {
        field_149764_J = material;
    }

    public Block func_149663_c(String name) {
        field_149770_b = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        field_149772_a = tab;
        return this;
    }

    public Block func_149672_a(Block.SoundType sound) {
        field_149762_H = sound;
        return this;
    }

    public Block func_149658_d(String textureName) {
        field_149768_d = textureName;
        return this;
    }

    public boolean func_149637_q() {
        return true;
    }

    public boolean func_149662_c() {
        return true;
    }

    public boolean func_149686_d() {
        return true;
    }

    public int func_149645_b() {
        return 0;
    }

    /**
     * Registers no icon and getIcon gives null; Minecraft registers the texture name and returns
     * that icon.
     */
    public void func_149651_a(IIconRegister register) {
    }

    public IIcon func_149691_a(int side, int metadata) {
        return null;
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** breakBlock: called by the world after the block at x, y, z was replaced. */
    public void func_149749_a(World world, int x, int y, int z, Block block, int metadata) {
    }

    public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
    }

    public void func_149664_b(World world, int x, int y, int z, int metadata) {
    }

    /** dropBlockAsItemWithChance: drops the block's own item. */
    public void func_149690_a(World world, int x, int y, int z, int metadata, float chance, int fortune) {
        // Drops one of the block's own item at damage 0 whatever the metadata and fortune;
        // Minecraft drops the stacks getDrops gives for them.
        Item item = Item.func_150898_a(this);
        if (!world.field_72995_K && item != null && world.field_73012_v.nextFloat() <= chance) {
            world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(item)));
        }
    }

    public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int metadata) {
        // Drops at once; Minecraft also counts the player's stats and exhaustion and honours silk
        // touch.
        func_149690_a(world, x, y, z, metadata, 1.0F, 0);
    }

    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest) {
        return world.func_147468_f(x, y, z);
    }

    public boolean canBeReplacedByLeaves(IBlockAccess world, int x, int y, int z) {
        return !func_149662_c();
    }

    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return false;
    }

    public static class SoundType {
        public final String field_150501_a;

        public SoundType(String name) {
            field_150501_a = name;
        }
    }
}
