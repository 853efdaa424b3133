// Stand-in for Forge's FluidTank: one fluid up to a capacity; filling and draining report what they move, and doFill/doDrain false only simulates.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidTank {
    protected FluidStack fluid;
    protected int capacity;

    public FluidTank(int capacity) {
        this((FluidStack) null, capacity);
    }

    public FluidTank(FluidStack fluid, int capacity) {
        this.fluid = fluid;
        this.capacity = capacity;
    }

    public FluidTank(Fluid fluid, int amount, int capacity) {
        this(new FluidStack(fluid, amount), capacity);
    }

    public FluidTank readFromNBT(NBTTagCompound tag) {
        fluid = tag.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(tag);
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        if (fluid != null) {
            fluid.writeToNBT(tag);
        } else {
            tag.func_74778_a("Empty", "");
        }
        return tag;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    public int getCapacity() {
        return capacity;
    }

    public FluidTankInfo getInfo() {
        return new FluidTankInfo(fluid, capacity);
    }

    public int fill(FluidStack resource, boolean doFill) {
        if (resource == null || (fluid != null && !fluid.isFluidEqual(resource))) {
            return 0;
        }
        int filled = Math.min(capacity - getFluidAmount(), resource.amount);
        if (doFill && filled > 0) {
            // Replaces the held stack with a new one, so a stack taken earlier from getFluid no
            // longer follows the tank; Forge adds to the held stack in place.
            fluid = new FluidStack(resource, getFluidAmount() + filled);
        }
        return filled;
    }

    public FluidStack drain(int maxDrain, boolean doDrain) {
        if (fluid == null) {
            return null;
        }
        FluidStack drained = new FluidStack(fluid, Math.min(maxDrain, fluid.amount));
        if (doDrain) {
            fluid.amount -= drained.amount;
            if (fluid.amount <= 0) {
                fluid = null;
            }
        }
        return drained;
    }
}
