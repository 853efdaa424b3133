/*
 * Connects an ElriNixTileEntity to an Applied Energistics 2 grid as a grid block and action host,
 * and pushes fluid into that grid's fluid storage. The grid node is created lazily by getGridNode,
 * only on the server side and with a world present, and the other methods reach the node through
 * it. Node data read before the node exists waits in savedNodeData until creation. networkActive
 * is the shared connection flag: updateNetworkStatus, setNetworkStatus and destroyGridNode write
 * it, while isConnected and injectFluidToNetwork read it. onChunkLoad creates the node and
 * invalidate destroys it.
 */
package ElriNix;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.networking.GridFlags;
import appeng.api.networking.GridNotification;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridBlock;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.util.AECableType;
import appeng.api.util.AEColor;
import appeng.api.util.DimensionalCoord;

import cpw.mods.fml.common.Optional;

import java.util.EnumSet;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;

@Optional.InterfaceList(value = {
    @Optional.Interface(iface = "appeng.api.networking.IGridBlock", modid = "appliedenergistics2"),
    @Optional.Interface(iface = "appeng.api.networking.security.IActionHost", modid = "appliedenergistics2")
})
public class AE2Helper implements IGridBlock, IActionHost {
    
    // The owning tile; it supplies the world, position, block and metadata that the grid callbacks
    // report.
    private final ElriNixTileEntity tileEntity;
    // Set by the first successful getGridNode call and set back to null only by a successful
    // destroyGridNode; writeToNBT saves nothing while it is null.
    private IGridNode gridNode = null;
    // Stays null when AE2 is absent or MachineSource construction throws, and injectFluidToNetwork
    // then always returns 0.
    private BaseActionSource actionSource = null;
    // Cached connection flag read by isConnected; it is written by updateNetworkStatus,
    // setNetworkStatus and destroyGridNode, not read from the node on each call.
    private boolean networkActive = false;
    // The tile's tag when readFromNBT found no node yet; the node created next loads "ae_node" from
    // it.
    private NBTTagCompound savedNodeData = null;
    
    public AE2Helper(ElriNixTileEntity tileEntity) {
        this.tileEntity = tileEntity;
        
        // Initialize action source only if AE2 is available
        if (AE2Integration.isAE2Available()) {
            try {
                this.actionSource = new MachineSource(this);
            } catch (Exception e) {
                // If MachineSource fails, actionSource will remain null
            }
        }
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public IGridNode getGridNode() {
        // Creation needs a non-null func_145831_w() and runs only when field_72995_K is false;
        // otherwise, or after a failed creation, the stored value, possibly null, is returned and
        // a later call tries again.
        if (gridNode == null && tileEntity.func_145831_w() != null && !tileEntity.func_145831_w().field_72995_K) {
            try {
                gridNode = AEApi.instance().createGridNode(this);
                if (gridNode != null) {
                    // The pending tag from readFromNBT is applied once and then cleared, so a node
                    // created after destroyGridNode does not load it again.
                    if (savedNodeData != null) {
                        gridNode.loadFromNBT("ae_node", savedNodeData);
                        savedNodeData = null;
                    }
                    // Asks AE2 to refresh the node now that it exists, including any state just
                    // loaded.
                    gridNode.updateState();
                }
            } catch (Exception e) {
                // If creation fails, gridNode will remain null
            }
        }
        return gridNode;
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public void destroyGridNode() {
        if (gridNode != null) {
            try {
                gridNode.destroy();
                gridNode = null;
                // Cleared only after destroy succeeds, so isConnected reports false until a new
                // node exists and its status is updated.
                networkActive = false;
            } catch (Exception e) {
                // If destroy fails, the node reference is kept
            }
        }
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public void onChunkLoad() {
        // Only the side effect matters: the node is created, and any pending tag applied, if a
        // world is set and field_72995_K is false.
        getGridNode();
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public void invalidate() {
        destroyGridNode();
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public int injectFluidToNetwork(FluidStack sourceFluid) {
        // Any missing prerequisite gives 0, the same value as a grid that accepts nothing.
        if (!AE2Integration.isAE2Available() || actionSource == null || sourceFluid == null) {
            return 0;
        }
        
        try {
            // Refreshes networkActive from the node first, which also creates the node if needed,
            // so the flag checked next is current.
            updateNetworkStatus();
            if (!isConnected()) {
                return 0;
            }
            
            IGridNode node = getGridNode();
            if (node == null || !node.isActive()) {
                return 0;
            }
            
            IGrid grid = node.getGrid();
            if (grid == null) {
                return 0;
            }
            
            IStorageGrid storageGrid = grid.getCache(IStorageGrid.class);
            if (storageGrid == null) {
                return 0;
            }
            
            IMEMonitor<IAEFluidStack> fluidInventory = storageGrid.getFluidInventory();
            if (fluidInventory == null) {
                return 0;
            }
            
            FluidStack transferStack = sourceFluid.copy();
            // At most 1000 mB per call; for a 2500 mB source the grid is offered 1000. sourceFluid
            // itself is only copied and never changed here.
            transferStack.amount = Math.min(transferStack.amount, 1000);
            
            IAEFluidStack aeFluidStack = AEApi.instance().storage().createFluidStack(transferStack);
            // A simulated insert comes first, so the real insert below only offers what the grid
            // said it would take.
            IAEFluidStack remainder = fluidInventory.injectItems(
                aeFluidStack, 
                Actionable.SIMULATE, 
                actionSource
            );
            
            // Accepted amount is offered minus remainder, and a null remainder means everything
            // was taken; offering 1000 with a remainder of 400 gives 600.
            long injectedAmount = aeFluidStack.getStackSize() - (remainder != null ? remainder.getStackSize() : 0);
            
            if (injectedAmount <= 0) {
                return 0;
            }
            
            // A fresh copy keeps the fluid type and tag of the simulated stack while carrying the
            // accepted amount; the int cast holds because that amount is at most 1000.
            FluidStack actualTransfer = sourceFluid.copy();
            actualTransfer.amount = (int) injectedAmount;
            IAEFluidStack actualAEStack = AEApi.instance().storage().createFluidStack(actualTransfer);
            // The result of the real insert is not checked; the simulated figure is what gets
            // returned.
            fluidInventory.injectItems(actualAEStack, Actionable.MODULATE, actionSource);
            
            return (int) injectedAmount;
            
        } catch (Exception e) {
            // Any exception from the grid calls counts as nothing injected.
            return 0;
        }
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public void updateNetworkStatus() {
        try {
            IGridNode node = getGridNode();
            if (node != null) {
                // Mirrors the node's active state; a missing node or an exception leaves the flag
                // false.
                networkActive = node.isActive();
            } else {
                networkActive = false;
            }
        } catch (Exception e) {
            networkActive = false;
        }
    }
    
    // Returns the cached flag only, without querying the grid, so it reflects the last
    // updateNetworkStatus, setNetworkStatus or grid callback.
    public boolean isConnected() {
        return networkActive;
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public void writeToNBT(NBTTagCompound compound) {
        if (gridNode != null) {
            try {
                // Stored under the key "ae_node" inside the tile's own compound, the same key that
                // readFromNBT and getGridNode load from.
                gridNode.saveToNBT("ae_node", compound);
            } catch (Exception e) {
                // If save fails, continue without error
            }
        }
    }
    
    // Loading needs a node. If func_145831_w() is still null here, as when a chunk loads,
    // getGridNode returns null and the tag is kept for the node that getGridNode creates later.
    @Optional.Method(modid = "appliedenergistics2")
    public void readFromNBT(NBTTagCompound compound) {
        if (compound.func_74764_b("ae_node")) {
            try {
                IGridNode node = getGridNode();
                if (node != null) {
                    node.loadFromNBT("ae_node", compound);
                } else {
                    // Keeps a reference to the whole compound until getGridNode can create the
                    // node.
                    savedNodeData = compound;
                }
            } catch (Exception e) {
                // If load fails, continue without error
            }
        }
    }
    
    /**
     * Check if there are AE2 cables or controllers around this block
     */
    public boolean checkForAE2Cables(TileEntity tileEntity) {
        // The parameter shadows the field of the same name, so any tile can be checked, not only
        // the owner.
        if (tileEntity == null || tileEntity.func_145831_w() == null) {
            return false;
        }
        
        try {
            World world = tileEntity.func_145831_w();
            
            // Check all 6 directions
            for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
                // Neighbour position one block away along dir; VALID_DIRECTIONS yields the six
                // faces.
                int nx = tileEntity.field_145851_c + dir.offsetX;
                int ny = tileEntity.field_145848_d + dir.offsetY;
                int nz = tileEntity.field_145849_e + dir.offsetZ;
                
                // Positions where func_72899_e is false are skipped without reading the tile or
                // block there.
                if (world.func_72899_e(nx, ny, nz)) {
                    TileEntity te = world.func_147438_o(nx, ny, nz);
                    
                    // Check for AE2 IGridHost objects (cables, controllers, etc.)
                    if (te != null && (te instanceof IGridHost || te instanceof IActionHost)) {
                        return true;
                    }
                    
                    // Check for block names that might be AE2 blocks
                    Block block = world.func_147439_a(nx, ny, nz);
                    if (block != null) {
                        try {
                            String blockName = block.func_149739_a().toLowerCase();
                            
                            // The lower-cased func_149739_a name must contain "cable" and one of
                            // "me", "ae2" or "appeng"; "tile.appeng.cable" passes, while
                            // "tile.pipe" fails.
                            if (blockName.contains("cable") && (blockName.contains("me") || blockName.contains("ae2") || blockName.contains("appeng"))) {
                                return true;
                            }
                        } catch (Exception e) {
                            // Ignore name lookup errors
                        }
                    }
                }
            }
            
            // Reached only after all six faces fail both tests.
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    // IGridBlock implementation
    @Optional.Method(modid = "appliedenergistics2")
    public double getIdlePowerUsage() {
        return 1.0; // 1 AE power per tick idle
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public EnumSet<GridFlags> getFlags() {
        // With REQUIRE_CHANNEL the node needs a grid channel to become active.
        return EnumSet.of(GridFlags.REQUIRE_CHANNEL);
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public boolean isWorldAccessible() {
        return tileEntity.func_145831_w() != null;
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public DimensionalCoord getLocation() {
        // Built from the tile, so it reports the tile's world and position.
        return new DimensionalCoord(tileEntity);
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public AEColor getGridColor() {
        // Transparent lets the node join cables of any colour.
        return AEColor.Transparent;
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public void onGridNotification(GridNotification notification) {
        // Every notification kind just refreshes the connection flag.
        updateNetworkStatus();
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public void setNetworkStatus(IGrid grid, int channelsInUse) {
        // The flag only records whether a grid was passed; channelsInUse is not used.
        networkActive = grid != null;
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public EnumSet<ForgeDirection> getConnectableSides() {
        return EnumSet.allOf(ForgeDirection.class);
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public IGridHost getMachine() {
        // The helper itself is the host, so callers get this object, not the tile.
        return this;
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public void gridChanged() {
        // Same refresh as onGridNotification.
        updateNetworkStatus();
    }
    
    @Optional.Method(modid = "appliedenergistics2")
    public ItemStack getMachineRepresentation() {
        // Null when the world, block or metadata is missing; otherwise one item of the tile's
        // block with its metadata as damage.
        if (tileEntity.func_145831_w() != null && tileEntity.func_145838_q() != null && tileEntity.func_145832_p() >= 0) {
            return new ItemStack(tileEntity.func_145838_q(), 1, tileEntity.func_145832_p());
        }
        return null;
    }
    
    @Override
    @Optional.Method(modid = "appliedenergistics2")
    public IGridNode getGridNode(ForgeDirection dir) {
        // Every side returns the same single node.
        return getGridNode();
    }
    
    @Override
    @Optional.Method(modid = "appliedenergistics2")
    public AECableType getCableConnectionType(ForgeDirection dir) {
        // DENSE is reported for every side.
        return AECableType.DENSE;
    }
    
    // Left empty: a security break reported by the grid changes nothing in this helper or its
    // tile.
    @Override
    @Optional.Method(modid = "appliedenergistics2")
    public void securityBreak() {
    }
    
    @Override
    @Optional.Method(modid = "appliedenergistics2")
    public IGridNode getActionableNode() {
        // Actions made through actionSource are tied to the same node that getGridNode returns.
        return getGridNode();
    }
}
