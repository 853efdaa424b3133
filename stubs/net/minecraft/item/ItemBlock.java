// Stand-in for Minecraft's ItemBlock: the item form of a block, which places it against the face it is used on.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        field_150939_a = block;
    }

    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        ForgeDirection face = ForgeDirection.VALID_DIRECTIONS[side];
        x += face.offsetX;
        y += face.offsetY;
        z += face.offsetZ;
        // Only air is replaced here; the game's version can also replace a snow layer, checks edit
        // rights and plays a sound.
        if (stack.field_77994_a == 0 || world.func_147439_a(x, y, z) != Blocks.field_150350_a
                || !world.func_147465_d(x, y, z, field_150939_a, 0, 3)) {
            return false;
        }
        field_150939_a.func_149689_a(world, x, y, z, player, stack);
        stack.field_77994_a--;
        return true;
    }
}
