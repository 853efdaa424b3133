// Stand-in for the WAILA mod: takes "register" messages naming a static method to call with its registrar, and gives the lines for a block looked at.
package mcp.mobius.waila;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInterModComms;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

@Mod(modid = "Waila", name = "Waila")
public class Waila implements IWailaRegistrar {
    @Mod.Instance("Waila")
    public static Waila instance;

    private final Map<IWailaDataProvider, Class<?>> bodyProviders = new LinkedHashMap<IWailaDataProvider, Class<?>>();
    private final Map<IWailaDataProvider, Class<?>> nbtProviders = new LinkedHashMap<IWailaDataProvider, Class<?>>();

    @Mod.EventHandler
    public void imc(FMLInterModComms.IMCEvent event) throws Exception {
        for (FMLInterModComms.IMCMessage message : event.getMessages()) {
            if (message.key.equals("register")) {
                String method = message.getStringValue();
                int dot = method.lastIndexOf('.');
                Class.forName(method.substring(0, dot)).getMethod(method.substring(dot + 1), IWailaRegistrar.class).invoke(null, this);
            }
        }
    }

    public void registerBodyProvider(IWailaDataProvider dataProvider, Class block) {
        bodyProviders.put(dataProvider, block);
    }

    public void registerNBTProvider(IWailaDataProvider dataProvider, Class block) {
        nbtProviders.put(dataProvider, block);
    }

    /** The server fills the tag through the NBT providers, then the client asks the body providers for the lines. */
    public List<String> lookAt(EntityPlayerMP player, World world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        final TileEntity tile = world.func_147438_o(x, y, z);
        final NBTTagCompound tag = new NBTTagCompound();
        for (Map.Entry<IWailaDataProvider, Class<?>> provider : nbtProviders.entrySet()) {
            if (provider.getValue().isInstance(block)) {
                provider.getKey().getNBTData(player, tile, tag, world, x, y, z);
            }
        }
        IWailaDataAccessor accessor = new IWailaDataAccessor() {
            public TileEntity getTileEntity() {
                return tile;
            }

            public NBTTagCompound getNBTData() {
                return tag;
            }
        };
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<IWailaDataProvider, Class<?>> provider : bodyProviders.entrySet()) {
            if (provider.getValue().isInstance(block)) {
                // The item stack and config handler are passed as null, and head and tail
                // providers are never asked; WAILA passes the shown stack and its config and
                // builds head, body and tail.
                lines = provider.getKey().getWailaBody(null, lines, accessor, null);
            }
        }
        return lines;
    }
}
