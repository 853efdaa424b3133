/*
 * Provides a single creative tab, labelled "elriNixTab" and titled "Matter Synthesizer". Its icon
 * is the item of ElriNixMod.elriNixBlock, with Items.field_151034_e as a fallback while that block
 * is still null.
 */
package ElriNix;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

/**
 * Creative tab for Matter Synthesizer mod items
 * Uses singleton pattern
 */
public class ElriNixCreativeTab extends CreativeTabs {
    
    /**
     * Built when the class loads. The constructor is private, so this is the only instance, and
     * ElriNixMod assigns it to creativeTab.
     */
    public static final ElriNixCreativeTab INSTANCE = new ElriNixCreativeTab();
    
    private ElriNixCreativeTab() {
        super("elriNixTab");
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public Item func_78016_d() {
        if (ElriNixMod.elriNixBlock != null) {
            return Item.func_150898_a(ElriNixMod.elriNixBlock);
        }
        return Items.field_151034_e;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public String func_78024_c() {
        return "Matter Synthesizer";
    }
}
