// Stand-in for an AE2 ME network: its nodes and one fluid storage of a fixed capacity, which is its storage cache too.
package appeng.me;

import appeng.api.config.Actionable;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEFluidStack;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraftforge.fluids.Fluid;

public class Grid implements IGrid, IStorageGrid, IMEMonitor<IAEFluidStack> {
    public final Set<IGridNode> nodes = new HashSet<IGridNode>();
    public final Map<Fluid, Long> fluids = new HashMap<Fluid, Long>();
    public final long fluidCapacity;

    public Grid(long fluidCapacity) {
        this.fluidCapacity = fluidCapacity;
    }

    public <C> C getCache(Class<?> iface) {
        return iface.isInstance(this) ? (C) this : null;
    }

    public IMEMonitor<IAEFluidStack> getFluidInventory() {
        return this;
    }

    public long getStoredFluid() {
        long stored = 0;
        for (long amount : fluids.values()) {
            stored += amount;
        }
        return stored;
    }

    /**
     * src is ignored here and fluid goes into one map up to a fixed capacity, whereas AE2 spreads
     * injected fluid over the network's storage cells.
     */
    public IAEFluidStack injectItems(IAEFluidStack input, Actionable type, BaseActionSource src) {
        long accepted = Math.min(input.getStackSize(), fluidCapacity - getStoredFluid());
        if (type == Actionable.MODULATE && accepted > 0) {
            Long held = fluids.get(input.getFluid());
            fluids.put(input.getFluid(), (held == null ? 0 : held) + accepted);
        }
        return accepted == input.getStackSize() ? null : new AEFluidStack(input.getFluid(), input.getStackSize() - accepted);
    }
}
