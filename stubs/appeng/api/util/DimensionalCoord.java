// Stand-in for AE2's DimensionalCoord: a tile's world and position.
package appeng.api.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class DimensionalCoord {
    public final int x;
    public final int y;
    public final int z;
    private final World world;

    public DimensionalCoord(TileEntity tile) {
        world = tile.func_145831_w();
        x = tile.field_145851_c;
        y = tile.field_145848_d;
        z = tile.field_145849_e;
    }

    public World getWorld() {
        return world;
    }
}
