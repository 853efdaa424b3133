// Stand-in for Forge's Fluid: a fluid by name.
package net.minecraftforge.fluids;

public class Fluid {
    private final String fluidName;

    public Fluid(String fluidName) {
        this.fluidName = fluidName;
    }

    public String getName() {
        return fluidName;
    }
}
