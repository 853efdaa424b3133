/*
 * Covers a block placed through Game at 0, 64, 0 across its life. Placing it at four yaws must
 * give four expected values and notify all six surrounding listener blocks. Its tile, written to
 * an NBTTagCompound and loaded back into a new tile, must keep energy, fluid, progress, generator
 * count and slot contents. Removing the block must drop the slot stacks as item entities at the
 * block's centre, leave no tile there and notify the five listeners. Each test builds a fresh Game
 * on a JUnit temporary folder and reads results only through the world, the tile and told.
 */
package ElriNix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SynthesizerBlockTest {
    @TempDir
    File configDir;

    /** Neighbours of 0, 64, 0 that note each change they are told of. */
    private final Set<List<Integer>> told = new HashSet<List<Integer>>();
    /**
     * An anonymous Block whose overridden method adds its own x, y, z to told. Because told is a
     * set, several notifications of one listener count once, so its size is the number of distinct
     * listeners notified.
     */
    private final Block listener = new Block(Material.field_151573_f) {
        @Override
        public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
            told.add(Arrays.asList(x, y, z));
        }
    };

    @Test
    void placingFacesThePlayerAndTellsTheNeighbours() throws Exception {
        // yaws[i] pairs with metadata[i]: yaw 0 must give 2, 90 gives 5, 180 gives 3 and 270 gives
        // 4.
        float[] yaws = {0, 90, 180, 270};
        int[] metadata = {2, 5, 3, 4};
        for (int i = 0; i < yaws.length; i++) {
            // A new Game for each yaw, so every placement gets its own world and listeners.
            Game game = new Game(configDir, null);
            for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
                // Puts a listener on each of the six faces of 0, 64, 0, using each direction's
                // offsets.
                game.world.func_147449_b(dir.offsetX, 64 + dir.offsetY, dir.offsetZ, listener);
            }
            // Cleared so that only notifications arriving after the listener setup are counted.
            told.clear();
            ElriNixTileEntity tile = game.place(yaws[i]);

            assertSame(ElriNixMod.elriNixBlock, game.world.func_147439_a(0, 64, 0));
            assertEquals(metadata[i], game.world.func_72805_g(0, 64, 0), "yaw " + yaws[i]);
            assertEquals(Arrays.asList(0, 64, 0), Arrays.asList(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e));
            // Six distinct entries mean every face listener was notified at least once.
            assertEquals(6, told.size());
        }
    }

    @Test
    void savedTileLoadsBackWithEnergyFluidSlotsAndProgress() throws Exception {
        Game game = new Game(configDir, null);
        ElriNixTileEntity tile = game.place(0);
        // Slot 4 gets a stack from Game.fabricators(4), which the loaded tile must return with
        // count 4 and value 14.
        tile.func_70299_a(4, Game.fabricators(4));
        // The 6000 expected after loading is 4000 below the 10000 injected here, the energy the 25
        // ticks used.
        tile.injectEnergy(ForgeDirection.UNKNOWN, 10000, 2048);
        game.tick(25);

        NBTTagCompound saved = new NBTTagCompound();
        // Fills saved from the tile; the next line builds a new tile from that compound alone, so
        // every asserted value must survive this round trip.
        tile.func_145841_b(saved);
        ElriNixTileEntity loaded = (ElriNixTileEntity) TileEntity.func_145827_c(saved);

        assertEquals(6000, loaded.getEnergy());
        assertEquals(4, loaded.getFluidAmount());
        assertEquals(25, loaded.getOperationProgress());
        assertEquals(4, loaded.getUUGeneratorCount());
        ItemStack slot = loaded.func_70301_a(4);
        assertEquals(Arrays.asList(Game.fabricators(4).func_77973_b(), 4, 14), Arrays.asList(slot.func_77973_b(), slot.field_77994_a, slot.func_77960_j()));
        // Slot 0 was never filled, so it must load as null rather than as an empty stack.
        assertNull(loaded.func_70301_a(0));
    }

    @Test
    void breakingDropsTheSlotsAndRemovesTheTile() throws Exception {
        Game game = new Game(configDir, null);
        ElriNixTileEntity tile = game.place(0);
        // Two stacks, 3 in slot 0 and 64 in slot 8, which must come back as two separate drops in
        // that order.
        tile.func_70299_a(0, Game.fabricators(3));
        tile.func_70299_a(8, Game.fabricators(64));
        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            // No listener below the block, which is why five notifications are expected at the
            // end.
            if (dir != ForgeDirection.DOWN) {
                game.world.func_147449_b(dir.offsetX, 64 + dir.offsetY, dir.offsetZ, listener);
            }
        }
        told.clear();

        // No player is involved, so the drops and notifications checked below must come from this
        // world call alone.
        game.world.func_147468_f(0, 64, 0);

        List<Integer> dropped = new ArrayList<Integer>();
        // Only item entities are checked; each must carry value 14 and have a distance figure of
        // exactly 0.0 to 0.5, 64.5, 0.5, the centre of the block.
        for (Entity entity : game.world.field_72996_f) {
            if (!(entity instanceof EntityItem)) {
                continue;
            }
            ItemStack stack = ((EntityItem) entity).func_92059_d();
            assertEquals(14, stack.func_77960_j());
            assertEquals(0.0, entity.func_70092_e(0.5, 64.5, 0.5));
            dropped.add(stack.field_77994_a);
        }
        // Exactly two drops of 3 and then 64, so the stacks are neither merged nor split.
        assertEquals(Arrays.asList(3, 64), dropped);
        assertSame(Blocks.field_150350_a, game.world.func_147439_a(0, 64, 0));
        assertNull(game.world.func_147438_o(0, 64, 0));
        assertTrue(tile.func_145837_r());
        // One entry for each of the five listeners placed above.
        assertEquals(5, told.size());
    }
}
