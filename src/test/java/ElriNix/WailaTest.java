/*
 * Checks the lines Waila.instance.lookAt gives the game's player for the block at 0, 64, 0 and for
 * the position below it. The five lines cover energy, UU-Matter, progress, generators and AE2
 * link, each with a colour code. Figures use the largest unit that fits and a truncated
 * percentage. Each test passes config text to Game to set the capacities behind the figures.
 */
package ElriNix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import appeng.core.AppEng;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import mcp.mobius.waila.Waila;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WailaTest {
    @TempDir
    File configDir;

    /**
     * Returns the lines Waila.instance gives for the game's player looking at 0, y, 0.
     */
    private static List<String> lookAt(Game game, int y) {
        return Waila.instance.lookAt(game.player, game.world, 0, y, 0);
    }

    @Test
    void lookingAtASynthesizerShowsItsFigures() throws Exception {
        // maxEnergy 1000000 is what makes the energy line end in 1.00 M EU.
        Game game = new Game(configDir, "energy {\n    I:maxEnergy=1000000\n}\n");
        ElriNixTileEntity tile = game.place(0);
        tile.func_70299_a(0, Game.fabricators(4));
        // The expected 500.00 k is 4000 below the 504000 injected here after 25 ticks, and 500000
        // of 1000000 is the 50% shown.
        tile.injectEnergy(ForgeDirection.UNKNOWN, 504000, 2048);
        game.tick(25);
        // 12000 of the 512000 mB capacity is 2.34%, shown truncated as 2%.
        Game.setFluid(tile, 12000);

        assertEquals(Arrays.asList("\u00a7eEnergy: 500.00 k / 1.00 M EU (50%)", "\u00a7bUU-Matter: 12.00 k / 512.00 k mB (2%)", "\u00a7aProgress: 25%",
                "\u00a76Generators: 4", "\u00a7fAE2 Network: \u00a7cDisconnected"), lookAt(game, 64));
        // Below the block the list must be empty.
        assertEquals(Arrays.asList(), lookAt(game, 63));

        // A cable beside the block; after 20 ticks the fifth line must read Connected.
        game.world.func_147449_b(1, 64, 0, AppEng.cable);
        game.tick(20);
        assertEquals("\u00a7fAE2 Network: \u00a7aConnected", lookAt(game, 64).get(4));
    }

    @Test
    void figuresTakeTheLargestUnitThatFitsAndTruncatedPercentages() throws Exception {
        // Capacities of 2000000000 EU and 2000000 mB let the values below cross the plain, k, M
        // and G ranges.
        Game game = new Game(configDir, "energy {\n    I:maxEnergy=2000000000\n}\nproduction {\n    I:maxFluidCapacity=2000000\n}\n");
        ElriNixTileEntity tile = game.place(0);
        // Worked: 999 stays plain, 2500000 reads 2.50 M, and 1500000000 reads 1.50 G, which is 75%
        // of 2.00 G. 2500000 of 2000000000 is 0.125%, truncated to 0%.
        double[] energy = {999, 2500000, 1500000000};
        int[] fluid = {999, 1500, 1500000};
        String[][] expected = {{"999 / 2.00 G EU (0%)", "999 / 2.00 M mB (0%)"}, {"2.50 M / 2.00 G EU (0%)", "1.50 k / 2.00 M mB (0%)"},
                {"1.50 G / 2.00 G EU (75%)", "1.50 M / 2.00 M mB (75%)"}};
        for (int i = 0; i < energy.length; i++) {
            // Injects only the difference from the current energy so the stored total equals
            // energy[i]. No ticks run between steps, so nothing is used in between.
            tile.injectEnergy(ForgeDirection.UNKNOWN, energy[i] - tile.getEnergy(), 2048);
            // 1500 mB reads 1.50 k, and 1500000 of 2000000 is 75%.
            Game.setFluid(tile, fluid[i]);
            List<String> lines = lookAt(game, 64);
            assertEquals("\u00a7eEnergy: " + expected[i][0], lines.get(0));
            assertEquals("\u00a7bUU-Matter: " + expected[i][1], lines.get(1));
        }
    }
}
