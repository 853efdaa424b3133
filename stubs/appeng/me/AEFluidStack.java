// Stand-in for AE2's fluid stack.
package appeng.me;

import appeng.api.storage.data.IAEFluidStack;
import net.minecraftforge.fluids.Fluid;

public class AEFluidStack implements IAEFluidStack {
    private final Fluid fluid;
    private final long amount;

    public AEFluidStack(Fluid fluid, long amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public long getStackSize() {
        return amount;
    }

    public Fluid getFluid() {
        return fluid;
    }
}
