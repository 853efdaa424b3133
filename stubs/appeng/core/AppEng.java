// Stand-in for the Applied Energistics 2 mod: an ME cable block whose tile carries an ME network with a fluid storage.
package appeng.core;

import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.util.AECableType;
import appeng.me.Grid;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

@Mod(modid = "appliedenergistics2", name = "Applied Energistics 2")
public class AppEng {
    public static Block cable;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        cable = new BlockContainer(Material.field_151573_f) {
            public TileEntity func_149915_a(World world, int metadata) {
                return new TileCable();
            }
        }.func_149663_c("appliedenergistics2.cable");
        GameRegistry.registerBlock(cable, ItemBlock.class, "cable");
        GameRegistry.registerTileEntity(TileCable.class, "appliedenergistics2:cable");
    }

    /** A cable with its network; nodes beside it join that network (the stand-in cable has no node of its own). */
    public static class TileCable extends TileEntity implements IGridHost {
        /** 64 buckets of fluid storage unless the host gives the cable another network. */
        public Grid grid = new Grid(64000);

        public IGridNode getGridNode(ForgeDirection dir) {
            return null;
        }

        public AECableType getCableConnectionType(ForgeDirection dir) {
            return AECableType.SMART;
        }

        public void securityBreak() {
        }
    }
}
