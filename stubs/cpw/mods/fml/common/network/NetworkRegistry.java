// Stand-in for FML's NetworkRegistry: the mods' GUI handlers and their simple channels.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String channelName) {
        return new SimpleNetworkWrapper(channelName);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }

    public Object getRemoteGuiContainer(Object mod, EntityPlayerMP player, int id, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(mod);
        return handler == null ? null : handler.getServerGuiElement(id, player, world, x, y, z);
    }

    public Object getLocalGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(mod);
        return handler == null ? null : handler.getClientGuiElement(id, player, world, x, y, z);
    }
}
