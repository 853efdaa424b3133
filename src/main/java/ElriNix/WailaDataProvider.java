/*
 * Feeds WAILA tooltips for ElriNixBlock in two steps. On the server side, getNBTData copies the
 * tile entity's energy, fluid, progress, generator count and optional AE2 readings into a tag. On
 * the client side, getWailaBody turns whichever keys arrived into coloured lines. The two hooks
 * share nothing but the tag's key names, so a key renamed in one must be renamed in the other. Two
 * private formatters scale numbers into k/M/G units with a truncated percentage, and a neighbour
 * scan supplies the cable flag.
 */
package ElriNix;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class WailaDataProvider implements IWailaDataProvider {
    
    /**
     * Register this provider with WAILA
     */
    public static void register(IWailaRegistrar registrar) {
        // One instance serves both the body hook and the NBT hook; it holds no fields, so sharing
        // it needs no care.
        WailaDataProvider provider = new WailaDataProvider();
        registrar.registerBodyProvider(provider, ElriNixBlock.class);
        registrar.registerNBTProvider(provider, ElriNixBlock.class);
    }
    
    @Override
    public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
        // Returns null, supplying no stack of its own.
        return null;
    }

    @Override
    public List<String> getWailaHead(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        // Head and tail lines pass through unchanged; only the body is extended.
        return currenttip;
    }

    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        TileEntity te = accessor.getTileEntity();
        
        // Any other tile entity found under this block class gets the tooltip back untouched.
        if (!(te instanceof ElriNixTileEntity)) {
            return currenttip;
        }
        
        // Each section below is guarded by a check on its own key, so a tag without that key
        // simply leaves its line out.
        NBTTagCompound tag = accessor.getNBTData();
        
        // Energy information
        if (tag.func_74764_b("energy")) {
            double energy = tag.func_74769_h("energy");
            // Capacity is the synthesizer's (the config's maxEnergy), read from the tag. For example,
            // 250,000,000 of 1,000,000,000 EU shows as "250.00 M / 1.00 G EU (25%)".
            double maxEnergy = tag.func_74769_h("maxEnergy");
            String energyString = formatEnergyStorage(energy, maxEnergy);
            currenttip.add(EnumChatFormatting.YELLOW + "Energy: " + energyString);
        }
        
        // Fluid information
        if (tag.func_74764_b("fluidAmount") && tag.func_74764_b("fluidCapacity")) {
            int fluidAmount = tag.func_74762_e("fluidAmount");
            int fluidCapacity = tag.func_74762_e("fluidCapacity");
            // For example, 8,000 of 16,000 mB renders as "8.00 k / 16.00 k mB (50%)".
            String fluidString = formatStorage(fluidAmount, fluidCapacity, "mB");
            currenttip.add(EnumChatFormatting.AQUA + "UU-Matter: " + fluidString);
        }
        
        // Progress information
        if (tag.func_74764_b("progress")) {
            int progress = tag.func_74762_e("progress");
            // Progress is shown exactly as sent, with a percent sign appended; no clamping is done
            // here.
            currenttip.add(EnumChatFormatting.GREEN + "Progress: " + progress + "%");
        }
        
        // UU Generator count
        if (tag.func_74764_b("generatorCount")) {
            int count = tag.func_74762_e("generatorCount");
            currenttip.add(EnumChatFormatting.GOLD + "Generators: " + count);
        }
        
        // AE2 Network status
        if (tag.func_74764_b("aeNetworkActive")) {
            boolean cableNearby = tag.func_74767_n("cableNearby");
            // The status reads Connected when either the tile reports an active network or the
            // neighbour scan found a cable; getNBTData writes both keys together.
            boolean aeActive = tag.func_74767_n("aeNetworkActive") || cableNearby;
            String aeStatus = aeActive ? EnumChatFormatting.GREEN + "Connected" : EnumChatFormatting.RED + "Disconnected";
            currenttip.add(EnumChatFormatting.WHITE + "AE2 Network: " + aeStatus);
        }
        
        return currenttip;
    }

    @Override
    public List<String> getWailaTail(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        return currenttip;
    }

    @Override
    public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, int x, int y, int z) {
        // A tile of another type gets the tag back unchanged, so the body hook finds none of these
        // keys.
        if (te instanceof ElriNixTileEntity) {
            ElriNixTileEntity tile = (ElriNixTileEntity) te;
            
            // Send energy data
            tag.func_74780_a("energy", tile.getEnergy());
            tag.func_74780_a("maxEnergy", tile.getMaxEnergy());
            
            // Send fluid data
            tag.func_74768_a("fluidAmount", tile.getFluidAmount());
            tag.func_74768_a("fluidCapacity", tile.getFluidCapacity());
            
            // Send progress data
            tag.func_74768_a("progress", tile.getOperationProgress());
            
            // Send UU generator count
            tag.func_74768_a("generatorCount", tile.getUUGeneratorCount());
            
            // Send AE2 network status if integration is available
            if (tile.isAE2IntegrationAvailable()) {
                // These two flags are written only when integration is available, which is what
                // makes the AE2 line conditional on the client.
                tag.func_74757_a("aeNetworkActive", tile.isConnectedToAENetwork());
                
                // Check for nearby AE2 cables (simplified check)
                boolean cableNearby = checkForAE2Cables(world, x, y, z);
                tag.func_74757_a("cableNearby", cableNearby);
            }
        }
        
        return tag;
    }
    
    /**
     * Simple check for AE2 cables near the synthesizer
     */
    private boolean checkForAE2Cables(World world, int x, int y, int z) {
        // Visits the 26 cells of the 3x3x3 cube around the block, skipping the block itself, and
        // stops at the first cell whose lowercased name holds both substrings. Any exception
        // during the scan ends it and yields false.
        try {
            // Check adjacent blocks for AE2 cables
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        
                        Block block = world.func_147439_a(x + dx, y + dy, z + dz);
                        if (block != null) {
                            String blockName = block.func_149739_a().toLowerCase();
                            if (blockName.contains("cable") && blockName.contains("ae2")) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // If we can't check, assume no cables
        }
        
        return false;
    }
    
    private String formatEnergyStorage(double current, double max) {
        String currentStr, maxStr;
        
        // Picks the largest unit the value reaches: 1,500 gives "1.50 k" and 999 gives "999"; the
        // same ladder is then applied to max.
        if (current >= 1000000000) {
            currentStr = String.format("%.2f G", current / 1000000000.0);
        } else if (current >= 1000000) {
            currentStr = String.format("%.2f M", current / 1000000.0);
        } else if (current >= 1000) {
            currentStr = String.format("%.2f k", current / 1000.0);
        } else {
            currentStr = String.format("%.0f", current);
        }
        
        if (max >= 1000000000) {
            maxStr = String.format("%.2f G", max / 1000000000.0);
        } else if (max >= 1000000) {
            maxStr = String.format("%.2f M", max / 1000000.0);
        } else if (max >= 1000) {
            maxStr = String.format("%.2f k", max / 1000.0);
        } else {
            maxStr = String.format("%.0f", max);
        }
        
        // The cast truncates, so 999 of 1,000 shows 99%; a max of zero or below reports 0% instead
        // of dividing.
        int percentage = max > 0 ? (int)((current * 100) / max) : 0;
        return currentStr + " / " + maxStr + " EU (" + percentage + "%)";
    }
    
    private String formatStorage(int current, int max, String unit) {
        String currentStr, maxStr;
        
        // Integer version with no G step: 2,500,000 gives "2.50 M", and values below 1,000 print
        // as plain integers.
        if (current >= 1000000) {
            currentStr = String.format("%.2f M", current / 1000000.0);
        } else if (current >= 1000) {
            currentStr = String.format("%.2f k", current / 1000.0);
        } else {
            currentStr = String.format("%d", current);
        }
        
        if (max >= 1000000) {
            maxStr = String.format("%.2f M", max / 1000000.0);
        } else if (max >= 1000) {
            maxStr = String.format("%.2f k", max / 1000.0);
        } else {
            maxStr = String.format("%d", max);
        }
        
        // Integer division truncates the same way as the energy version, and a max of zero gives
        // 0%.
        int percentage = max > 0 ? (current * 100) / max : 0;
        return currentStr + " / " + maxStr + " " + unit + " (" + percentage + "%)";
    }
}
