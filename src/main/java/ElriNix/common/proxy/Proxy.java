package ElriNix.common.proxy;

import ElriNix.ElriNixContainer;
import ElriNix.ElriNixTileEntity;
import ElriNix.NetworkHandler;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Server-side proxy, extended by ClientProxy. It is also the GUI handler: the server gets the
 * synthesizer's container here, the client gets its screen from ClientProxy.
 */
public class Proxy implements IGuiHandler {
    
    public void preInit(FMLPreInitializationEvent event) {
        // Opens the mod's channel before any container sends on it.
        NetworkHandler.initialize();
    }
    
    public void init(FMLInitializationEvent event) {
    }
    
    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (tileEntity instanceof ElriNixTileEntity) {
            // If building the container fails, null is returned and nothing opens.
            try {
                return new ElriNixContainer(player, (ElriNixTileEntity) tileEntity);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
    
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }
}
