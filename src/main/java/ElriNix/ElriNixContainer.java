package ElriNix;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Container for the Matter Synthesizer GUI
 * Handles slot management, synchronization, and shift-clicking
 */
public final class ElriNixContainer extends Container {
    
    // Network data IDs
    public static final byte CAPACITY_ID = 0;
    /**
     * CAPACITY_ID carries the tile's fluid capacity and FLUID_ID its fluid amount. The GUI uses the
     * first as the bar maximum.
     */
    public static final byte FLUID_ID = 1;
    
    private final ElriNixTileEntity tileEntity;
    
    // Cached values for change detection
    private int capacityValue;
    private int fluidValue;
    
    public ElriNixContainer(EntityPlayer player, ElriNixTileEntity tileEntity) {
        if (player == null) {
            throw new IllegalArgumentException("Player cannot be null");
        }
        if (tileEntity == null) {
            throw new IllegalArgumentException("TileEntity cannot be null");
        }
        
        this.tileEntity = tileEntity;
        // Slot order is fixed. Container indices 0-8 are synthesizer slots, 9-35 are the player's
        // main inventory (its indices 9-35), and 36-44 are the hotbar (its indices 0-8).
        // Shift-click ranges depend on this order.
        int slotIndex = 0;
        
        // Add synthesizer slots (1 row x 9 columns)
        for (slotIndex = 0; slotIndex < 9; ++slotIndex) {
            func_75146_a(new ElriNixSlot(tileEntity, slotIndex, 
                1 + slotIndex * 18, 
                1));
        }
        
        // Add player inventory (3 rows x 9 columns)
        for (slotIndex = 0; slotIndex < 3; ++slotIndex) {
            for (int columnIndex = 0; columnIndex < 9; ++columnIndex) {
                // Rows sit 18 px apart at 41, 59 and 77. The last row ends at 95, so the hotbar at
                // 99 leaves a 4 px gap.
                func_75146_a(new Slot(player.field_71071_by,
                    columnIndex + slotIndex * 9 + 9, 
                    1 + columnIndex * 18,
                    41 + slotIndex * 18));
            }
        }
        
        // Add player hotbar (1 row x 9 columns)
        for (slotIndex = 0; slotIndex < 9; ++slotIndex) {
            func_75146_a(new Slot(player.field_71071_by, slotIndex,
                1 + slotIndex * 18, 
                99));
        }
        
        // Initialize cached values
        this.capacityValue = tileEntity.getFluidCapacity();
        // Seeding the cache with current values means func_75142_b sends nothing until a value
        // changes. Listeners get the starting values from func_75132_a instead.
        this.fluidValue = tileEntity.getFluidAmount();
    }
    
    /**
     * Called when a player starts using the container
     */
    @Override
    public void func_75132_a(ICrafting crafter) {
        super.func_75132_a(crafter);
        // Send initial values. Window properties would cut them to 16-bit shorts, so players get
        // them as full ints through the mod's channel.
        if (crafter instanceof EntityPlayerMP) {
            NetworkHandler.sendToPlayer((EntityPlayerMP) crafter, CAPACITY_ID, tileEntity.getFluidCapacity());
            NetworkHandler.sendToPlayer((EntityPlayerMP) crafter, FLUID_ID, tileEntity.getFluidAmount());
        }
    }
    
    /**
     * Detects and sends changes to all listening crafters
     */
    @Override
    public void func_75142_b() {
        super.func_75142_b();
        
        int currentCapacity = tileEntity.getFluidCapacity();
        int currentFluid = tileEntity.getFluidAmount();
        
        boolean capacityChanged = currentCapacity != capacityValue;
        // Both flags are taken before the cache is overwritten. The cache is updated even when
        // there are no listeners.
        boolean fluidChanged = currentFluid != fluidValue;
        
        // Update cached values
        capacityValue = currentCapacity;
        fluidValue = currentFluid;
        
        // Send updates to all crafters if values changed
        if (capacityChanged || fluidChanged) {
            for (Object crafter : field_75149_d) {
                if (crafter instanceof EntityPlayerMP) {
                    EntityPlayerMP player = (EntityPlayerMP) crafter;
                    
                    if (capacityChanged) {
                        NetworkHandler.sendToPlayer(player, CAPACITY_ID, currentCapacity);
                    }
                    if (fluidChanged) {
                        NetworkHandler.sendToPlayer(player, FLUID_ID, currentFluid);
                    }
                }
            }
        }
    }
    
    /**
     * Client-side handling of value updates
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_75137_b(int id, int value) {
        super.func_75137_b(id, value);
        
        if (id == CAPACITY_ID) {
            // On the client these same cache fields hold the received values that the GUI reads.
            this.capacityValue = value;
        } else if (id == FLUID_ID) {
            this.fluidValue = value;
        }
    }
    
    /**
     * Checks if player can still use this container
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tileEntity.func_70300_a(player);
    }
    
    /**
     * Handles shift-clicking for item transfer
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack itemStack = null;
        Slot slot = (Slot) field_75151_b.get(slotIndex);
        
        if (slot == null || !slot.func_75216_d()) {
            return null;
        }
        
        ItemStack slotStack = slot.func_75211_c();
        itemStack = slotStack.func_77946_l();
        
        // Transfer between GUI and player inventory
        if (slotIndex < tileEntity.func_70302_i_()) {
            // From GUI to player
            if (!func_75135_a(slotStack, tileEntity.func_70302_i_(), field_75151_b.size(), true)) {
                return null;
            }
        } else {
            // From player to GUI
            if (!tileEntity.func_94041_b(0, slotStack)) {
                return null;
            }
            if (!func_75135_a(slotStack, 0, tileEntity.func_70302_i_(), false)) {
                return null;
            }
        }
        
        // Update slots
        if (slotStack.field_77994_a <= 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }
        
        // Returning null when nothing moved ends the repeated shift-click transfer.
        if (slotStack.field_77994_a == itemStack.field_77994_a) {
            return null;
        }
        
        slot.func_82870_a(player, slotStack);
        return itemStack;
    }
    
    // ===== GETTERS FOR GUI =====
    
    public int getCapacityValue() { return capacityValue; }
    public int getFluidValue() { return fluidValue; }
}
