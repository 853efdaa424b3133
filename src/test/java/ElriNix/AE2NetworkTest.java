package ElriNix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.core.AppEng;
import appeng.me.Grid;
import java.io.File;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AE2NetworkTest {
    @TempDir
    File configDir;

    /** An ME cable at 1, 64, 0, beside the synthesizer's place, on a network storing up to capacity mB. */
    private static Grid cable(Game game, long capacity) {
        game.world.func_147449_b(1, 64, 0, AppEng.cable);
        Grid grid = new Grid(capacity);
        ((AppEng.TileCable) game.world.func_147438_o(1, 64, 0)).grid = grid;
        return grid;
    }

    private static void assertMoved(ElriNixTileEntity tile, Grid grid, int left, long stored) {
        assertEquals(Arrays.asList(left, stored), Arrays.asList(tile.getFluidAmount(), grid.getStoredFluid()));
    }

    @Test
    void uuMatterMovesIntoTheNetworkEveryTenTicksUpToItsRoom() throws Exception {
        Game game = new Game(configDir, null);
        Grid grid = cable(game, 1800);
        ElriNixTileEntity tile = game.place(0);
        Game.setFluid(tile, 2500);

        game.tick(19);
        assertMoved(tile, grid, 2500, 0);
        game.tick(1);
        assertTrue(tile.isConnectedToAENetwork());
        assertMoved(tile, grid, 1500, 1000);
        game.tick(9);
        assertMoved(tile, grid, 1500, 1000);
        game.tick(1);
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
        game.tick(40);
        assertFalse(tile.isConnectedToAENetwork());
        assertEquals(2500, tile.getFluidAmount());

        Grid grid = cable(game, 64000);
        game.tick(20);
        assertTrue(tile.isConnectedToAENetwork());
        int left = tile.getFluidAmount();
        assertTrue(left < 2500);

        game.world.func_147468_f(1, 64, 0);
        game.tick(40);
        assertFalse(tile.isConnectedToAENetwork());
        assertMoved(tile, grid, left, 2500 - left);
        assertTrue(grid.nodes.isEmpty());
    }

    @Test
    void breakingOrUnloadingTheSynthesizerTakesItsNodeOffTheNetwork() throws Exception {
        Game game = new Game(configDir, null);
        Grid grid = cable(game, 64000);
        ElriNixTileEntity tile = game.place(0);
        game.tick(1);
        assertEquals(1, grid.nodes.size());
        tile.onChunkUnload();
        assertTrue(grid.nodes.isEmpty());

        game.world.func_147468_f(0, 64, 0);
        game.place(0);
        game.tick(1);
        assertEquals(1, grid.nodes.size());
        game.world.func_147468_f(0, 64, 0);
        assertTrue(grid.nodes.isEmpty());
    }
}
