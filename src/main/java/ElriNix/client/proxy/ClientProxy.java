/*
 * Client-side proxy that runs the common initialisation, then binds one shared renderer instance
 * to the synthesizer tile entity and to the item forms of two block references. It also builds the
 * synthesizer screen when a GUI is requested for its tile.
 */
package ElriNix.client.proxy;

import ElriNix.ElriNixContainer;
import ElriNix.ElriNixGui;
import ElriNix.ElriNixMod;
import ElriNix.ElriNixRenderer;
import ElriNix.ElriNixTileEntity;
import ElriNix.RegistryHandler;
import ElriNix.common.proxy.Proxy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;

@SideOnly(Side.CLIENT)
public final class ClientProxy extends Proxy {
    
    @Override
    public void init(FMLInitializationEvent event) {
        // Runs the shared initialisation first, so the client work adds to it rather than
        // replacing it.
        super.init(event);
        
        // An exception from any registration skips the ones after it and is swallowed, so those
        // renderers stay inactive and startup continues.
        try {
            // Register TileEntity Special Renderer
            ClientRegistry.bindTileEntitySpecialRenderer(ElriNixTileEntity.class, ElriNixRenderer.getInstance());
            
            // Register renderer with the block's item form
            if (ElriNixMod.elriNixBlock != null) {
                // Both the block and its item are checked for null, so a block that was never set
                // up is skipped rather than failing.
                Item blockItem = Item.func_150898_a(ElriNixMod.elriNixBlock);
                if (blockItem != null) {
                    MinecraftForgeClient.registerItemRenderer(blockItem, ElriNixRenderer.getInstance());
                }
            }
            
            // Also register with the RegistryHandler block item if it exists
            if (RegistryHandler.synthesizer != null) {
                Item registryItem = Item.func_150898_a(RegistryHandler.synthesizer);
                if (registryItem != null) {
                    MinecraftForgeClient.registerItemRenderer(registryItem, ElriNixRenderer.getInstance());
                }
            }
            
        } catch (Exception e) {
            // If registration fails, the renderer won't be active
        }
    }
    
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // Builds the screen from a fresh container over the tile at the given coordinates. The id
        // is ignored, and a missing tile, a tile of another type, or a failure while building
        // returns null.
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (tileEntity instanceof ElriNixTileEntity) {
            ElriNixTileEntity synthesizerTile = (ElriNixTileEntity) tileEntity;
            try {
                ElriNixContainer container = new ElriNixContainer(player, synthesizerTile);
                return new ElriNixGui(container);
            } catch (Exception e) {
                // If GUI creation fails, return null
                return null;
            }
        }
        return null;
    }
}
