// Stand-in for FML's GameRegistry: names blocks, their item blocks and tile entities modid:name while a mod loads.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name) {
        String id = Loader.activeModId() + ":" + name;
        try {
            Item item = itemclass.getConstructor(Block.class).newInstance(block);
            // Only names are set; FML also gives the block and item numeric ids.
            Block.field_149771_c.func_82595_a(id, block);
            Item.field_150901_e.func_82595_a(id, item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot register block " + id, e);
        }
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }
}
