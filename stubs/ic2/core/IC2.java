// Stand-in for the IndustrialCraft 2 mod: its UU-matter fluid, its machine block (the Mass Fabricator at damage 14) and its energy net.
package ic2.core;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.energy.tile.IEnergyTile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

@Mod(modid = "IC2", name = "IndustrialCraft 2")
public class IC2 {
    public static final Map<String, ItemStack> items = new HashMap<String, ItemStack>();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        FluidRegistry.registerFluid(new Fluid("ic2uumatter"));
        Block machine = new Block(Material.field_151573_f) {}.func_149663_c("blockMachine");
        GameRegistry.registerBlock(machine, ItemBlockMachine.class, "blockMachine");
        items.put("machine", new ItemStack(machine, 1, 0));
        items.put("massFabricator", new ItemStack(machine, 1, 14));
        MinecraftForge.EVENT_BUS.register(new EnergyNet());
    }

    public static class ItemBlockMachine extends ItemBlock {
        public ItemBlockMachine(Block block) {
            super(block);
            func_77627_a(true);
        }
    }

    /** Each world tick, every loaded source's offer goes to the loaded sinks as far as they demand; what a sink hands back stays with the source. */
    public static class EnergyNet {
        private final List<IEnergyTile> tiles = new ArrayList<IEnergyTile>();

        @SubscribeEvent
        public void onLoad(EnergyTileLoadEvent event) {
            tiles.add(event.energyTile);
        }

        @SubscribeEvent
        public void onUnload(EnergyTileUnloadEvent event) {
            tiles.remove(event.energyTile);
        }

        @SubscribeEvent
        public void onTick(TickEvent.WorldTickEvent event) {
            for (IEnergyTile source : tiles) {
                if (!(source instanceof IEnergySource)) {
                    continue;
                }
                double offered = ((IEnergySource) source).getOfferedEnergy();
                for (IEnergyTile tile : tiles) {
                    if (tile instanceof IEnergySink && offered > 0) {
                        IEnergySink sink = (IEnergySink) tile;
                        double amount = Math.min(offered, sink.getDemandedEnergy());
                        if (amount > 0) {
                            // Every loaded sink is reached wherever it is, acceptsEnergyFrom and
                            // the sink tier are never asked, and the voltage passed is the amount
                            // itself; IC2's net links only adjacent or cable-joined tiles and
                            // checks these.
                            double taken = amount - sink.injectEnergy(ForgeDirection.UNKNOWN, amount, amount);
                            ((IEnergySource) source).drawEnergy(taken);
                            offered -= taken;
                        }
                    }
                }
            }
        }
    }
}
