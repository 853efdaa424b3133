package ElriNix;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEFluidStack;

import cpw.mods.fml.common.Optional;

import net.minecraftforge.fluids.FluidStack;

/**
 * Helper class for AE2 integration.
 */
@Optional.Interface(modid = "appliedenergistics2", iface = "appeng.api.networking.security.IActionHost")
public final class ElriNixAEHelper {
    
    /**
     * Checks if AE2 is available.
     */
    public static boolean isAE2Available() {
        // Unlike AE2Integration, this is not cached, so every call does a class lookup.
        try {
            Class.forName("appeng.api.AEApi");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
    
    /**
     * Creates a BaseActionSource for AE2 operations if AE2 is available.
     * Returns null if AE2 is not available or if creation fails.
     */
    public static BaseActionSource createActionSource(IActionHost host) {
        // Null here makes injectFluidToNetwork return 0.
        if (!isAE2Available()) {
            return null;
        }
        try {
            return new MachineSource(host);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Gets the fluid inventory from AE2 storage grid.
     * Returns null if AE2 is not available or if getting the inventory fails.
     */
    public static IMEMonitor<IAEFluidStack> getFluidInventory(IGridNode gridNode, boolean networkActive) {
        // networkActive is the caller's cached flag. When it is false, the node is not queried at
        // all.
        if (!isAE2Available() || !networkActive || gridNode == null) {
            return null;
        }
        try {
            if (!gridNode.isActive()) {
                return null;
            }
            
            IGrid grid = gridNode.getGrid();
            if (grid == null) {
                return null;
            }
            
            IStorageGrid storageGrid = grid.<IStorageGrid>getCache(IStorageGrid.class);
            if (storageGrid == null) {
                return null;
            }
            
            // May itself be null, which injectFluidToNetwork treats as nothing to inject.
            return storageGrid.getFluidInventory();
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Attempts to inject fluid into AE2 network.
     * Returns the amount injected, or 0 if injection failed or AE2 is not available.
     */
    public static int injectFluidToNetwork(FluidStack sourceFluid, IMEMonitor<IAEFluidStack> fluidInventory, BaseActionSource actionSource) {
        if (!isAE2Available() || fluidInventory == null || actionSource == null || sourceFluid == null) {
            return 0;
        }
        
        try {
            FluidStack transferStack = sourceFluid.copy();
            // At most 1000 mB per call, which also keeps the int casts below in range.
            transferStack.amount = Math.min(transferStack.amount, 1000);
            
            IAEFluidStack aeFluidStack = AEApi.instance().storage().createFluidStack(transferStack);
            // Simulate first so only the accepted amount is inserted for real. Example: 300 mB
            // offered with a remainder of 50 means 250 is inserted and returned.
            IAEFluidStack remainder = fluidInventory.injectItems(
                aeFluidStack, 
                Actionable.SIMULATE, 
                actionSource
            );
            
            long injectedAmount = aeFluidStack.getStackSize() - (remainder != null ? remainder.getStackSize() : 0);
            
            if (injectedAmount <= 0) {
                return 0;
            }
            
            FluidStack actualTransfer = sourceFluid.copy();
            // sourceFluid is left unchanged, so the caller must drain the returned amount itself.
            actualTransfer.amount = (int) injectedAmount;
            IAEFluidStack actualAEStack = AEApi.instance().storage().createFluidStack(actualTransfer);
            fluidInventory.injectItems(actualAEStack, Actionable.MODULATE, actionSource);
            
            return (int) injectedAmount;
            
        } catch (Exception e) {
            // Any AE2 error reports 0.
            return 0;
        }
    }
}
