// Stand-in for AE2's IGridNode: a member of an ME network.
package appeng.api.networking;

import net.minecraft.nbt.NBTTagCompound;

public interface IGridNode {
    void updateState();

    void destroy();

    boolean isActive();

    IGrid getGrid();

    void saveToNBT(String name, NBTTagCompound tag);

    void loadFromNBT(String name, NBTTagCompound tag);
}
