package ElriNix;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * ItemBlock for the Matter Synthesizer
 * Provides custom tooltips and creative tab placement
 */
public final class ElriNixItemBlock extends ItemBlock {
    
    public ElriNixItemBlock(Block block) {
        super(block);
        func_77627_a(false); // No subtypes
        func_77625_d(1);      // Max stack size
        // Reads ElriNixMod.creativeTab, so the tab must be assigned before this item is
        // constructed.
        func_77637_a(ElriNixMod.creativeTab);
    }
    
    /**
     * Renders the held item in full 3D
     */
    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_77662_d() {
        return true;
    }
    
    /**
     * Sets item rarity to rare
     */
    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.rare;
    }
    
    /**
     * Sets display name
     */
    @Override
    public String func_77653_i(ItemStack stack) {
        return "Matter Synthesizer";
    }
    
    /**
     * No extra rotation when rendered in hand
     */
    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_77629_n_() {
        return false;
    }
    
    /**
     * Adds custom tooltip lines
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        list.add("§5Converts IC2 energy into UU-Matter");
        // The limits are read from ConfigHandler each time the tooltip is built, so they show the
        // loaded config. The § codes set line colors.
        list.add("§9Energy storage: §a" + ConfigHandler.maxEnergy + " EU");
		 list.add("§9UU-Matter storage: §a" + ConfigHandler.maxFluidCapacity + " mB");
        list.add("§eRequires Mass Fabricators to operate");
    }
}
