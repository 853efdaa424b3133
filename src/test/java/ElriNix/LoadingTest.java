/*
 * Tests what loading the mod sets up on a client: the block, item and tile-entity registrations
 * and the GUI handler; the renderer bound for the tile and the item; the config file and how
 * edited values are read and clamped; and the creative tab and item details. Each test starts from
 * a fresh Game over its own temporary config directory, and the config tests write the file's text
 * before the load.
 */
package ElriNix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ElriNix.client.proxy.ClientProxy;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.network.NetworkRegistry;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

class LoadingTest {
    @TempDir
    File configDir;

    @Test
    void preInitRegistersBlockItemTileEntityAndGuiHandler() throws Exception {
        new Game(configDir, null);

        assertInstanceOf(ElriNixBlock.class, ElriNixMod.elriNixBlock);
        // The item and the tile entity are both registered under matter_synthesizer:synthesizer.
        assertInstanceOf(ElriNixItemBlock.class, Item.field_150901_e.func_82594_a("matter_synthesizer:synthesizer"));
        assertSame(Item.field_150901_e.func_82594_a("matter_synthesizer:synthesizer"), Item.func_150898_a(ElriNixMod.elriNixBlock));
        NBTTagCompound saved = new NBTTagCompound();
        saved.func_74778_a("id", "matter_synthesizer:synthesizer");
        // A tag holding only that id is enough to build the synthesizer tile.
        assertInstanceOf(ElriNixTileEntity.class, TileEntity.func_145827_c(saved));
        assertInstanceOf(ClientProxy.class, ElriNixMod.proxy);
        // The client proxy is also the GUI handler registered for the mod's instance.
        assertSame(ElriNixMod.proxy, NetworkRegistry.INSTANCE.getGuiHandler(ElriNixMod.INSTANCE));
    }

    @Test
    void initBindsTheRendererWhichFallsBackToItsCube() throws Exception {
        Game game = new Game(configDir, null);
        ElriNixTileEntity tile = game.place(0);
        ItemStack stack = new ItemStack(ElriNixMod.elriNixBlock);

        ElriNixRenderer renderer = ElriNixRenderer.getInstance();
        assertSame(renderer, ClientRegistry.getSpecialRenderer(tile));
        assertSame(renderer, MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.INVENTORY));

        // The vertex count is a running global, so only the difference is checked.
        int vertices = GL11.vertexCount;
        renderer.func_147500_a(tile, 1, 2, 3, 0.5F);
        for (IItemRenderer.ItemRenderType type : IItemRenderer.ItemRenderType.values()) {
            // ItemRenderType has five values and every one but FIRST_PERSON_MAP draws a cube; with
            // the tile's cube that makes five cubes of 24 vertices.
            renderer.renderItem(type, stack);
        }
        // A 24-vertex cube for the tile and for each item view but the map.
        assertEquals(vertices + 5 * 24, GL11.vertexCount);
        // Every matrix push during these draws is matched by a pop.
        assertEquals(0, GL11.matrixDepth);
        assertEquals(new ResourceLocation("matter_synthesizer", "textures/models/synthesizer.png"), Minecraft.func_71410_x().field_71446_o.boundTexture);
    }

    @Test
    void configIsWrittenWithDefaultsThenEditedValuesAreReadAndClamped() throws Exception {
        new Game(configDir, null);
        File file = new File(configDir, "matter_synthesizer.cfg");
        // With no file beforehand, loading writes one holding every key with its default.
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertTrue(lines.containsAll(Arrays.asList("energy {", "    I:maxEnergy=1000000000", "    I:maxEuRate=2048", "production {",
                "    I:maxFluidCapacity=512000", "    I:energyPerOperation=1000", "    I:fluidPerOperation=1", "    I:operationTicks=20")), lines.toString());

        // Only these two values change in the written text, and a new load reads 512 and 40 back.
        String edited = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("maxEuRate=2048", "maxEuRate=512")
                .replace("operationTicks=20", "operationTicks=40");
        new Game(configDir, edited);
        assertEquals(512, ConfigHandler.maxEuRate);
        assertEquals(40, ConfigHandler.operationTicks);

        // Out-of-range values are clamped: a rate of 99999 comes back as 8192 and an energy store
        // of 5 as 1000000.
        new Game(configDir, "energy {\n    I:maxEuRate=99999\n    I:maxEnergy=5\n}\n");
        assertEquals(8192, ConfigHandler.maxEuRate);
        assertEquals(1000000, ConfigHandler.maxEnergy);
    }

    @Test
    void creativeTabAndItemShowTheSynthesizerWithConfiguredStorage() throws Exception {
        // Only the fluid capacity is set, so the tooltip shows 20000 mB beside the default energy
        // of 1000000000 EU.
        new Game(configDir, "production {\n    I:maxFluidCapacity=20000\n}\n");
        Item item = Item.func_150898_a(ElriNixMod.elriNixBlock);
        ItemStack stack = new ItemStack(item);

        assertEquals("Matter Synthesizer", ElriNixMod.creativeTab.func_78024_c());
        assertSame(item, ElriNixMod.creativeTab.func_78016_d());
        assertSame(ElriNixMod.creativeTab, item.func_77640_w());
        assertEquals("Matter Synthesizer", item.func_77653_i(stack));
        assertEquals(EnumRarity.rare, item.func_77613_e(stack));
        assertEquals(1, item.func_77639_j());
        List<String> tooltip = new ArrayList<String>();
        item.func_77624_a(stack, null, tooltip, false);
        assertEquals(Arrays.asList("\u00a75Converts IC2 energy into UU-Matter", "\u00a79Energy storage: \u00a7a1000000000 EU",
                "\u00a79UU-Matter storage: \u00a7a20000 mB", "\u00a7eRequires Mass Fabricators to operate"), tooltip);
    }
}
