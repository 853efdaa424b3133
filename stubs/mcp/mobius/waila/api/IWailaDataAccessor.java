// Stand-in for WAILA's IWailaDataAccessor: the tile looked at and the tag the server filled for it.
package mcp.mobius.waila.api;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public interface IWailaDataAccessor {
    TileEntity getTileEntity();

    NBTTagCompound getNBTData();
}
