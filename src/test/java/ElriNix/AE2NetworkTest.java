/*
 * Tests how the synthesizer passes UU-matter to an ME network and keeps its network node through
 * cable changes, chunk unloads, saves and breaking. Each test builds a Game and places a cable at
 * 1, 64, 0 whose grid is swapped for one of a chosen capacity. It then ticks the world and reads
 * the tank and the grid's stored fluid together. The last test puts a tile subclass that acts as
 * its own grid host into a bare WorldServer to see what a security breach does.
 */
package ElriNix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.api.networking.IGridNode;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.core.AppEng;
import appeng.me.Grid;
import java.io.File;
import java.util.Arrays;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AE2NetworkTest {
    @TempDir
    File configDir;

    /** An ME cable at 1, 64, 0, beside the synthesizer's place, on a network storing up to capacity mB. */
    private static Grid cable(Game game, long capacity) {
        // The block comes first so its tile exists; replacing that tile's grid lets the test set
        // how much room the network has.
        game.world.func_147449_b(1, 64, 0, AppEng.cable);
        Grid grid = new Grid(capacity);
        ((AppEng.TileCable) game.world.func_147438_o(1, 64, 0)).grid = grid;
        return grid;
    }

    /**
     * Both amounts go in one list so that a failure shows the tank and the grid side by side.
     */
    private static void assertMoved(ElriNixTileEntity tile, Grid grid, int left, long stored) {
        assertEquals(Arrays.asList(left, stored), Arrays.asList(tile.getFluidAmount(), grid.getStoredFluid()));
    }

    @Test
    void uuMatterMovesIntoTheNetworkEveryTenTicksUpToItsRoom() throws Exception {
        Game game = new Game(configDir, null);
        Grid grid = cable(game, 1800);
        ElriNixTileEntity tile = game.place(0);
        Game.setFluid(tile, 2500);

        // Nothing moves in the first 19 ticks; on tick 20 up to 1000 mB goes over, so 2500 becomes
        // 1500 and the grid holds 1000.
        game.tick(19);
        assertMoved(tile, grid, 2500, 0);
        game.tick(1);
        assertTrue(tile.isConnectedToAENetwork());
        assertMoved(tile, grid, 1500, 1000);
        game.tick(9);
        assertMoved(tile, grid, 1500, 1000);
        game.tick(1);
        // Ten ticks later the grid has only 800 mB of room, so 800 moves: 1500 minus 800 leaves
        // 700, 1800 is stored, and nothing moves after that.
        assertMoved(tile, grid, 700, 1800);
        game.tick(30);
        assertMoved(tile, grid, 700, 1800);
        assertEquals(1800L, grid.fluids.get(tile.getFluidType()).longValue());
    }

    @Test
    void withoutACableNothingMoves() throws Exception {
        Game game = new Game(configDir, null);
        ElriNixTileEntity tile = game.place(0);
        Game.setFluid(tile, 2500);
        // With no cable in reach, the tank stays at 2500 for 40 ticks.
        game.tick(40);
        assertFalse(tile.isConnectedToAENetwork());
        assertEquals(2500, tile.getFluidAmount());

        Grid grid = cable(game, 64000);
        game.tick(20);
        assertTrue(tile.isConnectedToAENetwork());
        int left = tile.getFluidAmount();
        assertTrue(left < 2500);

        // Once the cable is gone the node leaves the grid; the 2500 mB stays split between tank
        // and grid, with none lost or sent back.
        game.world.func_147468_f(1, 64, 0);
        game.tick(40);
        assertFalse(tile.isConnectedToAENetwork());
        assertMoved(tile, grid, left, 2500 - left);
        assertTrue(grid.nodes.isEmpty());
    }

    @Test
    void unloadingOrBreakingTakesTheNodeOffTheNetworkAndLoadingBringsItBackWithItsData() throws Exception {
        Game game = new Game(configDir, null);
        Grid grid = cable(game, 64000);
        ElriNixTileEntity tile = game.place(0);
        // One tick is enough for the placed tile to join the grid as its only node.
        game.tick(1);
        assertEquals(1, grid.nodes.size());
        NBTTagCompound saved = new NBTTagCompound();
        tile.func_145841_b(saved);
        // What the node keeps of itself; the stand-in node keeps a player id under "p".
        saved.func_74775_l("ae_node").func_74768_a("p", 7);
        tile.onChunkUnload();
        assertTrue(grid.nodes.isEmpty());

        // The chunk loads back: its tile reads the save before it has a world.
        TileEntity loaded = TileEntity.func_145827_c(saved);
        game.world.func_147455_a(0, 64, 0, loaded);
        // The player id of 7 in the resaved tag shows that the node was rebuilt from the saved
        // tag, not made fresh.
        game.tick(1);
        assertEquals(1, grid.nodes.size());
        NBTTagCompound resaved = new NBTTagCompound();
        loaded.func_145841_b(resaved);
        assertEquals(7, resaved.func_74775_l("ae_node").func_74762_e("p"));
        game.world.func_147468_f(0, 64, 0);
        assertTrue(grid.nodes.isEmpty());
    }

    /** A synthesizer's tile as an ME network's grid host, taking a security breach by IElriNixAEIntegration's default. */
    private static final class GuardedTile extends ElriNixTileEntity implements IElriNixAEIntegration {
        /**
         * Only what a grid host needs is implemented; the security break itself comes from the
         * interface's default.
         */
        public DimensionalCoord getLocation() {
            return new DimensionalCoord(this);
        }

        public IGridNode getGridNode(ForgeDirection dir) {
            return null;
        }

        public AECableType getCableConnectionType(ForgeDirection dir) {
            return AECableType.DENSE;
        }

        public IGridNode getActionableNode() {
            return null;
        }
    }

    @Test
    void aSecurityBreakDropsTheSynthesizerOnceAndRemovesIt() throws Exception {
        new Game(configDir, null);
        WorldServer world = new WorldServer();
        // The synthesizer block is set before the tile so that the breach has a block to remove
        // and drop.
        world.func_147449_b(0, 64, 0, ElriNixMod.elriNixBlock);
        GuardedTile tile = new GuardedTile();
        world.func_147455_a(0, 64, 0, tile);

        tile.securityBreak();
        assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, 0));
        assertEquals(1, world.field_72996_f.size());
        ItemStack drop = ((EntityItem) world.field_72996_f.get(0)).func_92059_d();
        assertEquals(Arrays.asList(Item.func_150898_a(ElriNixMod.elriNixBlock), 1), Arrays.asList(drop.func_77973_b(), drop.field_77994_a));
    }
}
