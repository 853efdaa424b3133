// Stand-in for AE2's IGridBlock: what a grid node belongs to; the stand-in network asks it where it stands.
package appeng.api.networking;

import appeng.api.util.DimensionalCoord;

public interface IGridBlock {
    DimensionalCoord getLocation();
}
