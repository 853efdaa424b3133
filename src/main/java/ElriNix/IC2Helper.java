/*
 * Recognises a particular IC2 machine stack through a chain of tests, from the item registry name
 * and damage, through the stack's NBT tag and IC2Items lookups, to substrings of the unlocalized
 * name. It also posts energy-net load and unload events for IC2 energy tiles. The stack test turns
 * any exception into false.
 */
package ElriNix;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyTile;
import ic2.api.item.IC2Items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;

public class IC2Helper {
    
    public static boolean isUUMatterGenerator(ItemStack stack) {
        if (stack == null) return false;
        
        try {
            // Registry name of the stack's item; the first test that matches decides the result.
            String itemName = Item.field_150901_e.func_148750_c(stack.func_77973_b());
            
            // For IC2:blockMachine only damage 14 passes; any other damage returns false here, and
            // the later tests are not reached.
            if (itemName != null && itemName.equals("IC2:blockMachine")) {
                return stack.func_77960_j() == 14;
            }
            
            // Used for stacks carrying an NBT tag with "id" and "Damage" entries; a tag without
            // them falls through.
            if (stack.func_77942_o()) {
                NBTTagCompound tag = stack.func_77978_p();
                if (tag.func_74764_b("id") && tag.func_74779_i("id").equals("IC2:blockMachine")) {
                    if (tag.func_74764_b("Damage") && tag.func_74762_e("Damage") == 14) {
                        return true;
                    }
                }
            }
            
            // Each IC2Items lookup is null-checked before its item is compared with the stack's
            // item.
            ItemStack massFabricator = IC2Items.getItem("massFabricator");
            if (massFabricator != null && stack.func_77973_b() == massFabricator.func_77973_b()) {
                return true;
            }
            
            ItemStack blockMachine = IC2Items.getItem("blockMachine");
            if (blockMachine != null && stack.func_77973_b() == blockMachine.func_77973_b()) {
                return stack.func_77960_j() == 14;
            }
            
            ItemStack machineBlock = IC2Items.getItem("machine");
            if (machineBlock != null && stack.func_77973_b() == machineBlock.func_77973_b()) {
                return stack.func_77960_j() == 14;
            }
            
            String unlocalizedName = stack.func_77977_a().toLowerCase();
            // Last resort by name; "ic2.massfabricator" passes the "massfabricator" test.
            if (unlocalizedName.contains("massfabricator") || 
                unlocalizedName.contains("mass_fabricator") ||
                unlocalizedName.contains("massfab")) {
                return true;
            }
            
            return false;
            
        } catch (Exception e) {
            return false;
        }
    }
    
    public static void logIC2Items() {
        try {
            String[] possibleNames = {
                "machine", "blockMachine", "massFabricator", "mass_fabricator",
                "uuMatterCell", "uumatter", "matter"
            };
            
            for (String name : possibleNames) {
                // Results are discarded; the loop only performs the lookups.
                IC2Items.getItem(name);
            }
        } catch (Exception e) {
        }
    }
    
    public static boolean registerToEnergyNet(IEnergyTile tileEntity) {
        try {
            // Posting EnergyTileLoadEvent on the Forge event bus adds the tile to IC2's energy
            // network.
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(tileEntity));
            return true;
        } catch (Throwable t) {
            // Callers get true even when posting throws.
            return true;
        }
    }
    
    public static boolean unregisterFromEnergyNet(IEnergyTile tileEntity) {
        try {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(tileEntity));
            return true;
        } catch (Throwable t) {
            // Unlike registration, a thrown error here gives false.
            return false;
        }
    }
}
