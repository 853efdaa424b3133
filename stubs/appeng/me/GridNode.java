// Stand-in for an AE2 grid node: it belongs to the network of an ME cable beside its block, and is active while one is there.
package appeng.me;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridBlock;
import appeng.api.networking.IGridNode;
import appeng.api.util.DimensionalCoord;
import appeng.core.AppEng;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class GridNode implements IGridNode {
    private final IGridBlock block;
    private Grid grid;
    private boolean destroyed;
    private int playerId = -1;

    public GridNode(IGridBlock block) {
        this.block = block;
    }

    /** Joins the network of a cable beside the block, or leaves the network when no cable is there. */
    public void updateState() {
        if (destroyed) {
            return;
        }
        Grid found = null;
        DimensionalCoord location = block.getLocation();
        for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
            TileEntity tile = location.getWorld().func_147438_o(location.x + dir.offsetX, location.y + dir.offsetY, location.z + dir.offsetZ);
            if (tile instanceof AppEng.TileCable) {
                found = ((AppEng.TileCable) tile).grid;
            }
        }
        if (grid != found) {
            if (grid != null) {
                grid.nodes.remove(this);
            }
            grid = found;
            if (grid != null) {
                grid.nodes.add(this);
            }
        }
    }

    public void destroy() {
        if (grid != null) {
            grid.nodes.remove(this);
        }
        grid = null;
        destroyed = true;
    }

    public boolean isActive() {
        updateState();
        return grid != null;
    }

    public IGrid getGrid() {
        return grid;
    }

    public void saveToNBT(String name, NBTTagCompound tag) {
        NBTTagCompound node = new NBTTagCompound();
        node.func_74768_a("p", playerId);
        tag.func_74782_a(name, node);
    }

    public void loadFromNBT(String name, NBTTagCompound tag) {
        playerId = tag.func_74775_l(name).func_74762_e("p");
    }
}
