/*
 * Detects whether the AE2 API classes can be loaded, recognises AE2 cable items by name, and asks
 * Waila to call a registration method when Waila's API is present.
 */
package ElriNix;

import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.event.FMLInterModComms;

import net.minecraft.item.ItemStack;

public class AE2Integration {
    
    /**
     * Null until the first isAE2Available call; after that it holds the cached result of the class
     * lookup.
     */
    private static Boolean ae2Available = null;
    
    public static boolean isAE2Available() {
        if (ae2Available == null) {
            try {
                Class.forName("appeng.api.AEApi");
                ae2Available = true;
            } catch (ClassNotFoundException e) {
                ae2Available = false;
            }
        }
        return ae2Available;
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public static boolean isAE2NetworkItem(ItemStack stack) {
        if (!isAE2Available() || stack == null) {
            return false;
        }
        
        try {
            String unlocalizedName = stack.func_77977_a().toLowerCase();
            // "tile.appeng.cable" gives true; the letters "me" anywhere in the name also satisfy
            // the second test.
            return unlocalizedName.contains("cable") && 
                   (unlocalizedName.contains("me") || 
                    unlocalizedName.contains("ae2") ||
                    unlocalizedName.contains("appliedenergistics"));
        } catch (Exception e) {
            return false;
        }
    }
    
    public static void registerWailaHandlers() {
        try {
            Class.forName("mcp.mobius.waila.api.IWailaRegistrar");
            // Waila is sent the name of a static method to invoke itself; any failure here is
            // ignored.
            FMLInterModComms.sendMessage("Waila", "register", "ElriNix.WailaDataProvider.register");
        } catch (ClassNotFoundException e) {
        } catch (Exception e) {
        }
    }
}
