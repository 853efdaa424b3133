/*
 * Tests the energy side and the production side of the synthesizer tile. A Source posted to the
 * energy bus acts as a generator offering 4096 EU per tick and adds up what is drawn, so tests can
 * tell how much each placed tile pulled and when it stopped. Other tests inject energy directly,
 * put Mass Fabricators into slots, and check energy, tank and progress after given numbers of
 * ticks. The last test drives the tank through the drain, fill and tank-info calls that pipes use.
 */
package ElriNix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.tile.IEnergySource;
import java.io.File;
import java.util.Arrays;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnergyAndMatterTest {
    @TempDir
    File configDir;

    /** A generator on the energy net offering 4096 EU each tick. */
    private static final class Source implements IEnergySource {
        /**
         * Running total of every drawEnergy amount, read by the assertions.
         */
        double drawn;

        public double getOfferedEnergy() {
            return 4096;
        }

        public void drawEnergy(double amount) {
            drawn += amount;
        }
    }

    private static Source powered() {
        Source source = new Source();
        MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(source));
        return source;
    }

    @Test
    void energyNetFillsTheSynthesizerByItsRateAndRoomUntilItIsGone() throws Exception {
        Game game = new Game(configDir, "energy {\n    I:maxEnergy=1000000\n}\n");
        Source source = powered();
        ElriNixTileEntity tile = game.place(0);
        // One tick draws 2048 EU, the default maxEuRate, even though 4096 is offered; a rate of
        // 2048 maps to sink tier 4.
        game.tick(1);
        assertEquals(2048, tile.getEnergy());
        assertEquals(2048, source.drawn);
        assertEquals(4, tile.getSinkTier());

        // 2048 plus 996952 is 999000, so nothing is handed back and the next tick draws only the
        // 1000 EU of room left.
        assertEquals(0, tile.injectEnergy(ForgeDirection.UNKNOWN, 996952, 2048));
        game.tick(1);
        assertEquals(1000000, tile.getEnergy());
        assertEquals(3048, source.drawn);
        // Once full, the tile draws nothing, and an injection returns its whole 500 EU.
        game.tick(1);
        assertEquals(3048, source.drawn);
        assertEquals(500, tile.injectEnergy(ForgeDirection.UNKNOWN, 500, 2048));

        game.world.func_147468_f(0, 64, 0);
        // A freshly placed tile starts empty and draws 2048 again, 3048 + 2048 = 5096; after it is
        // broken, five ticks draw nothing.
        game.place(0);
        game.tick(1);
        assertEquals(5096, source.drawn);
        game.world.func_147468_f(0, 64, 0);
        game.tick(5);
        assertEquals(5096, source.drawn);

        // Its chunk unloads, which does not invalidate the tile.
        tile = game.place(0);
        game.tick(1);
        assertEquals(7144, source.drawn);
        // Unloading the chunk alone stops the drawing: 7144 stays fixed for five ticks.
        tile.onChunkUnload();
        game.tick(5);
        assertEquals(7144, source.drawn);
    }

    @Test
    void sinkTierAndRateFollowMaxEuRate() throws Exception {
        // Each row holds maxEuRate, the expected sink tier and the energy after one tick; at 8192
        // the tile could take more, but the source offers only 4096.
        int[][] rateTierIntake = {{32, 1, 32}, {8192, 5, 4096}};
        for (int[] expected : rateTierIntake) {
            Game game = new Game(configDir, "energy {\n    I:maxEuRate=" + expected[0] + "\n}\n");
            powered();
            ElriNixTileEntity tile = game.place(0);
            game.tick(1);
            assertEquals(expected[1], tile.getSinkTier());
            assertEquals(expected[2], tile.getEnergy());
        }
    }

    @Test
    void fabricatorsTurnEnergyIntoUuMatterEveryOperation() throws Exception {
        Game game = new Game(configDir, null);
        ElriNixTileEntity tile = game.place(0);
        // Slots 0 and 5 together give 4 fabricators, so each operation needs 4000 EU and makes 4
        // mB.
        tile.func_70299_a(0, Game.fabricators(3));
        tile.func_70299_a(5, Game.fabricators(1));
        tile.injectEnergy(ForgeDirection.UNKNOWN, 10000, 2048);

        // After 19 of the 20 ticks, progress reads 95 and nothing has been used yet; energy is
        // taken only when the operation completes.
        game.tick(19);
        assertEquals(Arrays.asList(10000.0, 0, 95), Arrays.asList(tile.getEnergy(), tile.getFluidAmount(), tile.getOperationProgress()));
        game.tick(1);
        assertEquals(Arrays.asList(6000.0, 4, 0), Arrays.asList(tile.getEnergy(), tile.getFluidAmount(), tile.getOperationProgress()));
        assertSame(FluidRegistry.getFluid("ic2uumatter"), tile.getTankInfo(ForgeDirection.UP)[0].fluid.getFluid());
        game.tick(20);
        assertEquals(Arrays.asList(2000.0, 8, 4), Arrays.asList(tile.getEnergy(), tile.getFluidAmount(), tile.getUUGeneratorCount()));

        // Too little energy for four fabricators: nothing is made and no progress is kept.
        game.tick(40);
        // With 2000 EU left, below the 4000 an operation needs, 40 ticks make nothing and progress
        // stays at 0 instead of building up.
        assertEquals(Arrays.asList(2000.0, 8, 0), Arrays.asList(tile.getEnergy(), tile.getFluidAmount(), tile.getOperationProgress()));
    }

    @Test
    void noFabricatorsOrAFullTankStopAndResetTheOperation() throws Exception {
        Game game = new Game(configDir, null);
        ElriNixTileEntity tile = game.place(0);
        tile.injectEnergy(ForgeDirection.UNKNOWN, 100000, 2048);
        tile.func_70299_a(0, Game.fabricators(2));
        // Ten ticks start an operation, so removing the fabricators midway shows the reset.
        game.tick(10);
        assertTrue(tile.isActive());
        tile.func_70299_a(0, null);
        game.tick(30);
        assertEquals(Arrays.asList(100000.0, 0, 0), Arrays.asList(tile.getEnergy(), tile.getFluidAmount(), tile.getOperationProgress()));

        tile.func_70299_a(0, Game.fabricators(2));
        game.tick(10);
        // 512000 mB is the default capacity, so a full tank halts production and leaves the energy
        // untouched.
        Game.setFluid(tile, 512000);
        game.tick(30);
        assertEquals(Arrays.asList(100000.0, 512000, 0), Arrays.asList(tile.getEnergy(), tile.getFluidAmount(), tile.getOperationProgress()));
    }

    @Test
    void pipesDrainUuMatterOnlyAndFillNothing() throws Exception {
        Game game = new Game(configDir, null);
        ElriNixTileEntity tile = game.place(0);
        Fluid uuMatter = FluidRegistry.getFluid("ic2uumatter");
        FluidRegistry.registerFluid(new Fluid("water"));
        Fluid water = FluidRegistry.getFluid("water");
        Game.setFluid(tile, 1500);

        // A simulated drain reports 1000 mB but leaves the tank at 1500.
        assertEquals(1000, tile.drain(ForgeDirection.UP, 1000, false).amount);
        assertEquals(1500, tile.getFluidAmount());
        FluidStack drained = tile.drain(ForgeDirection.UP, 1000, true);
        assertEquals(Arrays.asList(uuMatter, 1000, 500), Arrays.asList(drained.getFluid(), drained.amount, tile.getFluidAmount()));
        assertNull(tile.drain(ForgeDirection.DOWN, new FluidStack(water, 100), true));
        assertEquals(0, tile.fill(ForgeDirection.UP, new FluidStack(uuMatter, 100), true));
        FluidTankInfo[] info = tile.getTankInfo(ForgeDirection.EAST);
        assertEquals(Arrays.asList(1, 500, 512000), Arrays.asList(info.length, info[0].fluid.amount, info[0].capacity));
        // Asking for 800 mB returns only the 500 left.
        assertEquals(500, tile.drain(ForgeDirection.DOWN, new FluidStack(uuMatter, 800), true).amount);
        assertEquals(0, tile.getFluidAmount());

        assertTrue(tile.canDrain(ForgeDirection.UP, uuMatter));
        assertFalse(tile.canDrain(ForgeDirection.UP, water));
        assertFalse(tile.canFill(ForgeDirection.UP, uuMatter));
    }
}
