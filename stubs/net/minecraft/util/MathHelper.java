// Stand-in for Minecraft's MathHelper: the one function the mod calls.
package net.minecraft.util;

public class MathHelper {
    /** floor_double */
    public static int func_76128_c(double value) {
        int whole = (int) value;
        return value < whole ? whole - 1 : whole;
    }
}
