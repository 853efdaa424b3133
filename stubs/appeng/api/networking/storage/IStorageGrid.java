// Stand-in for AE2's IStorageGrid: the network's storage cache.
package appeng.api.networking.storage;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEFluidStack;

public interface IStorageGrid {
    IMEMonitor<IAEFluidStack> getFluidInventory();
}
