// Stand-in for AE2's IAEFluidStack: an amount of a fluid in the network.
package appeng.api.storage.data;

import net.minecraftforge.fluids.Fluid;

public interface IAEFluidStack {
    long getStackSize();

    Fluid getFluid();
}
