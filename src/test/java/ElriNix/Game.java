package ElriNix;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import ic2.api.item.IC2Items;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * The host's part for the tests: ElriNix loaded by the stand-in FML as a client, a world with a
 * server player and the client's player, and a dirt block at 0, 63, 0 to place against.
 */
final class Game {
    final World world = new World();
    final EntityPlayerMP player = new EntityPlayerMP(world);

    /** config: the text of matter_synthesizer.cfg to start with, or null for none. */
    Game(File configDir, String config) throws Exception {
        if (config != null) {
            Files.write(new File(configDir, "matter_synthesizer.cfg").toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        Loader.load(Side.CLIENT, configDir, ElriNixMod.class);
        Minecraft.func_71410_x().field_71439_g = new EntityClientPlayerMP(world);
        player.func_70107_b(0.5, 65, -2);
        world.func_72838_d(player);
        world.func_147449_b(0, 63, 0, Blocks.field_150346_d);
    }

    /** The player, turned to yaw, uses a synthesizer on the top of the block under 0, 64, 0. */
    ElriNixTileEntity place(float yaw) {
        player.field_70177_z = yaw;
        ItemStack stack = new ItemStack(Item.func_150898_a(ElriNixMod.elriNixBlock));
        stack.func_77973_b().func_77648_a(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F);
        return (ElriNixTileEntity) world.func_147438_o(0, 64, 0);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72835_b();
        }
    }

    static ItemStack fabricators(int count) {
        ItemStack stack = IC2Items.getItem("massFabricator").func_77946_l();
        stack.field_77994_a = count;
        return stack;
    }

    /** Loads the tile from its own save with the tank holding amount mB, as a saved world would. */
    static void setFluid(ElriNixTileEntity tile, int amount) {
        NBTTagCompound tag = new NBTTagCompound();
        tile.func_145841_b(tag);
        tag.func_74775_l("Fluid").func_74768_a("Amount", amount);
        tile.func_145839_a(tag);
    }
}
