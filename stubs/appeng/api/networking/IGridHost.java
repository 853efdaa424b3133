// Stand-in for AE2's IGridHost: a tile that hosts grid nodes.
package appeng.api.networking;

import appeng.api.util.AECableType;
import net.minecraftforge.common.util.ForgeDirection;

public interface IGridHost {
    IGridNode getGridNode(ForgeDirection dir);

    AECableType getCableConnectionType(ForgeDirection dir);

    void securityBreak();
}
