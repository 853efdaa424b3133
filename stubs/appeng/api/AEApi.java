// Stand-in for AE2's API entry: creates grid nodes and fluid stacks of the stand-in ME network.
package appeng.api;

import appeng.api.networking.IGridBlock;
import appeng.api.networking.IGridNode;
import appeng.api.storage.data.IAEFluidStack;
import appeng.me.AEFluidStack;
import appeng.me.GridNode;
import net.minecraftforge.fluids.FluidStack;

public final class AEApi {
    private static final AEApi instance = new AEApi();

    public static AEApi instance() {
        return instance;
    }

    public IGridNode createGridNode(IGridBlock block) {
        return new GridNode(block);
    }

    /** The storage helper; the stand-in API serves it itself. */
    public AEApi storage() {
        return this;
    }

    public IAEFluidStack createFluidStack(FluidStack stack) {
        return stack == null ? null : new AEFluidStack(stack.getFluid(), stack.amount);
    }
}
