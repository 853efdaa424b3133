// Stand-in for Minecraft's Blocks: air and dirt, registered as the game registers its own.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks {
    /**
     * Air here is a plain Block, whereas the game uses its own BlockAir class.
     */
    public static final Block field_150350_a = register("air", new Block(Material.field_151579_a) {});
    public static final Block field_150346_d = register("dirt", new Block(Material.field_151578_c) {});

    private static Block register(String name, Block block) {
        block.func_149663_c(name);
        Block.field_149771_c.func_82595_a("minecraft:" + name, block);
        Item.field_150901_e.func_82595_a("minecraft:" + name, new ItemBlock(block));
        return block;
    }
}
