/*
 * Tests the synthesizer's container and screen, which the right-click helper opens by activating
 * the block at the given place. The tests check where the 45 slots point and what the slots and
 * the tile's sides accept. They also check how the screen draws and labels the UU-matter bar as
 * the tank changes, with the client's container kept apart from the server's.
 */
package ElriNix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenTest {
    @TempDir
    File configDir;

    private static boolean rightClick(Game game, int x, int y, int z) {
        return game.world.func_147439_a(x, y, z).func_149727_a(game.world, x, y, z, game.player, 1, 0.5F, 0.5F, 0.5F);
    }

    @Test
    void rightClickOpensTheContainerAndTheScreenOnlyAtASynthesizer() throws Exception {
        Game game = new Game(configDir, null);
        // The dirt at 0, 63, 0 has no synthesizer tile, so the GUI handler gives nothing and no
        // container opens on either side.
        game.player.openGui(ElriNixMod.INSTANCE, 0, game.world, 0, 63, 0);
        assertNull(game.player.field_71070_bA);
        assertNull(Minecraft.func_71410_x().field_71439_g.field_71070_bA);

        ElriNixTileEntity tile = game.place(0);
        assertTrue(rightClick(game, 0, 64, 0));

        ElriNixContainer server = (ElriNixContainer) game.player.field_71070_bA;
        assertEquals(45, server.field_75151_b.size());
        for (int i = 0; i < 45; i++) {
            Slot slot = (Slot) server.field_75151_b.get(i);
            assertSame(i < 9 ? tile : game.player.field_71071_by, slot.field_75224_c);
            // Slots 0 to 8 belong to the tile, 9 to 35 are the player's inventory at the same
            // index, and 36 to 44 are the hotbar, so slot 40 is inventory index 4.
            assertEquals(i < 9 ? i : i < 36 ? i : i - 36, slot.getSlotIndex());
        }
        ElriNixGui screen = (ElriNixGui) Minecraft.func_71410_x().field_71462_r;
        assertSame(screen.field_147002_h, Minecraft.func_71410_x().field_71439_g.field_71070_bA);
        assertInstanceOf(ElriNixContainer.class, screen.field_147002_h);
        // The client gets its own container, set as the client player's open container.
        assertNotSame(server, screen.field_147002_h);
    }

    @Test
    void slotsTakeMassFabricatorsOnlyAndShiftClickMovesThem() throws Exception {
        Game game = new Game(configDir, null);
        ElriNixTileEntity tile = game.place(0);
        rightClick(game, 0, 64, 0);
        ElriNixContainer container = (ElriNixContainer) game.player.field_71070_bA;
        Slot slot = (Slot) container.field_75151_b.get(3);
        ItemStack machine = Game.fabricators(1);
        // This is the same item as a fabricator but with damage 0; the fabricator's own damage is
        // 14, and only that one is accepted.
        machine = new ItemStack(machine.func_77973_b(), 1, 0);

        assertTrue(slot.func_75214_a(Game.fabricators(1)));
        assertFalse(slot.func_75214_a(machine));
        assertFalse(slot.func_75214_a(new ItemStack(Blocks.field_150346_d)));

        ItemStack[] inventory = game.player.field_71071_by.field_70462_a;
        inventory[9] = Game.fabricators(5);
        inventory[10] = new ItemStack(Blocks.field_150346_d);
        // The move returns the 5 fabricators it took; the dirt has nowhere to go, so null comes
        // back and the dirt stays put.
        assertEquals(5, container.func_82846_b(game.player, 9).field_77994_a);
        assertNull(container.func_82846_b(game.player, 10));
        assertNull(inventory[9]);
        assertEquals(1, inventory[10].field_77994_a);
        assertEquals(5, tile.func_70301_a(0).field_77994_a);

        // Moved back out, the stack lands in inventory[8], the last hotbar index, which is
        // container slot 44.
        container.func_82846_b(game.player, 0);
        assertNull(tile.func_70301_a(0));
        assertEquals(5, inventory[8].field_77994_a);
        assertEquals(14, inventory[8].func_77960_j());

        for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS) {
            assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8}, tile.func_94128_d(side.ordinal()));
            assertTrue(tile.func_102007_a(2, Game.fabricators(1), side.ordinal()));
            assertFalse(tile.func_102007_a(2, machine, side.ordinal()));
            assertFalse(tile.func_102007_a(2, new ItemStack(Blocks.field_150346_d), side.ordinal()));
            // From every side all nine slots are offered, fabricators can be put in, and nothing
            // can be taken out.
            assertFalse(tile.func_102008_b(2, Game.fabricators(1), side.ordinal()));
        }
    }

    @Test
    void barShowsTheTankInFullAndFollowsIt() throws Exception {
        Game game = new Game(configDir, null);
        ElriNixTileEntity tile = game.place(0);
        // The tank is set before opening, so the client's container already holds 12345 mB when
        // the screen appears.
        Game.setFluid(tile, 12345);
        rightClick(game, 0, 64, 0);
        ElriNixGui screen = (ElriNixGui) Minecraft.func_71410_x().field_71462_r;
        ElriNixContainer client = (ElriNixContainer) screen.field_147002_h;
        assertEquals(Arrays.asList(512000, 12345), Arrays.asList(client.getCapacityValue(), client.getFluidValue()));

        // The screen is 162 x 117 in the middle of 427 x 240; the bar is 2 px in and 24 px down.
        screen.func_73863_a(140, 90, 0);
        assertArrayEquals(new int[] {132, 61, 0, 0, 162, 117}, screen.texturedRects.get(0));
        // The bar is 11 px high and floor(12345 x 158 / 512000) = 3 px wide.
        assertArrayEquals(new int[] {134, 85, 0, 120, 3, 11}, screen.texturedRects.get(1));
        assertEquals(Arrays.asList("12,345 / 512,000 mB"), screen.hoveringTexts);

        tile.drain(ForgeDirection.UP, 7345, true);
        game.tick(1);
        assertEquals(5000, client.getFluidValue());
        screen.func_73863_a(0, 0, 0);
        // One tick syncs 5000 mB to the client, giving floor(5000 x 158 / 512000) = 1 px; the
        // mouse at 0, 0 brings no hover text.
        assertEquals(1, screen.texturedRects.get(1)[4]);
        assertEquals(0, screen.hoveringTexts.size());
    }
}
