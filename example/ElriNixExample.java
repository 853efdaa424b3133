// Example host: does the game's part for ElriNix in the stand-in game (stubs/) and plays a synthesizer through, printing what the mod gives back.
import ElriNix.ElriNixMod;
import ElriNix.ElriNixTileEntity;
import appeng.core.AppEng;
import appeng.me.Grid;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.item.IC2Items;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import mcp.mobius.waila.Waila;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;

/**
 * Drives the ElriNix mod from a plain main method: it loads the mod as a client, prints what was
 * registered, builds a world with a server and a client player, and places a synthesizer on dirt
 * at 0, 63, 0. Each later step works on that same world, player and tile, so the order matters:
 * the screen opened by the right-click is read after ticking, the cable joins a tile already
 * holding UU-matter, and the tag saved before the unload is what goes back in. Results are
 * printed, not checked.
 */
public class ElriNixExample {
    /** Arguments: the player's yaw (default 90) and how many Mass Fabricators go in (default 4). */
    public static void main(String[] args) throws Exception {
        // The yaw is set on the player before placing, so the metadata printed after placement
        // depends on it; a non-numeric argument makes parseFloat throw before anything loads.
        float yaw = args.length > 0 ? Float.parseFloat(args[0]) : 90;
        // The count becomes the size of the fabricator stack that is shift-clicked in; nothing
        // here bounds it.
        int fabricators = args.length > 1 ? Integer.parseInt(args[1]) : 4;

        File configDir = new File("target/example-config");
        // Loading writes matter_synthesizer.cfg with default values when none exists, so an edited
        // file left in configDir changes every number printed below.
        System.out.println("Loaded mods: " + Loader.load(Side.CLIENT, configDir, ElriNixMod.class).keySet());
        System.out.println("Config file: " + new File(configDir, "matter_synthesizer.cfg"));

        Item item = Item.func_150898_a(ElriNixMod.elriNixBlock);
        ItemStack stack = new ItemStack(item);
        List<String> tooltip = new ArrayList<String>();
        item.func_77624_a(stack, null, tooltip, false);
        System.out.println("Creative tab: " + ElriNixMod.creativeTab.func_78024_c() + ", icon " + Item.field_150901_e.func_148750_c(ElriNixMod.creativeTab.func_78016_d()));
        System.out.println("Item: " + item.func_77653_i(stack) + ", " + item.func_77613_e(stack) + ", stacks to " + item.func_77639_j() + ", tooltip " + tooltip);

        World world = new World();
        EntityPlayerMP player = new EntityPlayerMP(world);
        // Set before the right-click, because the client screen's container becomes this player's
        // open container.
        Minecraft.func_71410_x().field_71439_g = new EntityClientPlayerMP(world);
        player.func_70107_b(0.5, 65, -2);
        world.func_72838_d(player);
        player.field_70177_z = yaw;
        // Using the item on side 1, the top of this dirt, puts the synthesizer at 0, 64, 0, where
        // its tile is read back.
        world.func_147449_b(0, 63, 0, Blocks.field_150346_d);
        player.field_71071_by.field_70462_a[0] = stack;
        boolean placed = item.func_77648_a(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F);
        ElriNixTileEntity tile = (ElriNixTileEntity) world.func_147438_o(0, 64, 0);
        System.out.println("Placed at yaw " + yaw + ": " + placed + ", metadata " + world.func_72805_g(0, 64, 0) + ", tile " + tile.getClass().getSimpleName());

        boolean opened = world.func_147439_a(0, 64, 0).func_149727_a(world, 0, 64, 0, player, 1, 0.5F, 0.5F, 0.5F);
        GuiContainer screen = (GuiContainer) Minecraft.func_71410_x().field_71462_r;
        // The server container has 45 slots, the synthesizer's 9 first and then the player's, so
        // container slot 9 is inventory slot 9.
        System.out.println("Right-click: " + opened + ", server " + player.field_71070_bA.getClass().getSimpleName() + " of " + player.field_71070_bA.field_75151_b.size()
                + " slots, client " + screen.getClass().getSimpleName());
        ItemStack[] inventory = player.field_71071_by.field_70462_a;
        inventory[9] = IC2Items.getItem("massFabricator").func_77946_l();
        inventory[9].field_77994_a = fabricators;
        inventory[10] = new ItemStack(Blocks.field_150346_d);
        // The fabricators in slot 9 move into the synthesizer; its slots refuse the dirt in slot
        // 10, so that stays in inventory[10].
        player.field_71070_bA.func_82846_b(player, 9);
        player.field_71070_bA.func_82846_b(player, 10);
        System.out.println("Shift-clicked " + fabricators + " Mass Fabricators and a dirt: slot 0 holds " + tile.func_70301_a(0) + ", the dirt stays in the inventory: " + inventory[10]);

        // A generator of 4096 EU/t on the energy net
        MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(new IEnergySource() {
            // The tile takes no more than its configured rate per tick, 2048 EU by default,
            // whatever is offered.
            public double getOfferedEnergy() {
                return 4096;
            }

            // Nothing is kept, so this generator never runs dry.
            public void drawEnergy(double amount) {
            }
        }));
        // With the defaults an operation lasts 20 ticks and uses 1000 EU and makes 1 mB per
        // fabricator, so 4 fabricators use 4000 EU and add 4 mB per operation.
        for (int i = 0; i < 100; i++) {
            world.func_72835_b();
        }
        System.out.println("After 100 ticks on a 4096 EU/t generator: " + tile.getEnergy() + " EU (sink tier " + tile.getSinkTier() + "), " + tile.getFluidAmount()
                + " mB of UU-matter from " + tile.getUUGeneratorCount() + " fabricators, progress " + tile.getOperationProgress() + "%");
        // The mouse over the UU-matter bar, 2 px in and 24 px down the 162 x 117 screen centred on 427 x 240.
        screen.func_73863_a(135, 86, 0);
        // The second textured rectangle is the bar and index 4 is its width, scaled from the tank
        // to 158 px: 12345 of 512000 mB gives 3 px.
        System.out.println("Screen: bar " + (screen.texturedRects.size() > 1 ? screen.texturedRects.get(1)[4] : 0) + " of 158 px, hovering " + screen.hoveringTexts);
        // The drain runs first in the concatenation; the fill reports 0 because the tank accepts
        // no fluid from outside.
        System.out.println("A pipe drains 5 mB: " + tile.drain(ForgeDirection.DOWN, 5, true) + "; filling it takes "
                + tile.fill(ForgeDirection.UP, new FluidStack(tile.getFluidType(), 5), true) + " mB");

        world.func_147449_b(1, 64, 0, AppEng.cable);
        Grid network = ((AppEng.TileCable) world.func_147438_o(1, 64, 0)).grid;
        int before = tile.getFluidAmount();
        // Fluid moves to the network every ten ticks while production goes on, so the amount now
        // is not just the amount before minus what was stored.
        for (int i = 0; i < 40; i++) {
            world.func_72835_b();
        }
        System.out.println("ME cable placed beside it, 40 ticks: connected " + tile.isConnectedToAENetwork() + ", the network took " + network.getStoredFluid()
                + " mB from the tank, which held " + before + " mB before and " + tile.getFluidAmount() + " mB now, making more meanwhile");

        System.out.println("WAILA on the synthesizer: " + Waila.instance.lookAt(player, world, 0, 64, 0));
        System.out.println("WAILA on the dirt under it: " + Waila.instance.lookAt(player, world, 0, 63, 0));

        NBTTagCompound saved = new NBTTagCompound();
        tile.func_145841_b(saved);
        // The saved tag names the tile's type, so a new tile is built from the tag alone; it has
        // no world until it is placed back.
        ElriNixTileEntity loaded = (ElriNixTileEntity) TileEntity.func_145827_c(saved);
        System.out.println("Saved and loaded: energy " + loaded.getEnergy() + " EU, " + loaded.getFluidAmount() + " mB, progress " + loaded.getOperationProgress() + "%");

        // Its chunk unloads: the tile hears of it and stops ticking, without being invalidated. 20 ticks later the chunk loads back from the save.
        tile.onChunkUnload();
        world.field_147482_g.remove(tile);
        // Sampled so that the difference printed later shows any energy the net gave after the
        // unload.
        double unloadedEnergy = tile.getEnergy();
        for (int i = 0; i < 20; i++) {
            world.func_72835_b();
        }
        // The loaded copy takes the old tile's place, and after a tick it can rejoin the cable's
        // network.
        world.func_147455_a(0, 64, 0, loaded);
        for (int i = 0; i < 20; i++) {
            world.func_72835_b();
        }
        System.out.println("Chunk unloaded for 20 ticks: the energy net gave the unloaded tile " + (tile.getEnergy() - unloadedEnergy) + " EU; loaded back for 20 ticks: connected "
                + loaded.isConnectedToAENetwork() + ", " + loaded.getUUGeneratorCount() + " fabricators");

        // Breaking spawns the drops as item entities, which are gathered from the world's entity
        // list.
        world.func_147468_f(0, 64, 0);
        List<String> drops = new ArrayList<String>();
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem) {
                drops.add(String.valueOf(((EntityItem) entity).func_92059_d()));
            }
        }
        System.out.println("Broken: block " + world.func_147439_a(0, 64, 0).func_149739_a() + ", tile invalid " + loaded.func_145837_r() + ", drops " + drops);
    }
}
