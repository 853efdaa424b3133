/*
 * Reads the mod's energy and production limits from the suggested Forge configuration file into
 * public static fields during pre-initialization, and falls back to built-in defaults if loading
 * throws. Other code reads these fields directly, so they hold zero until init has run.
 */
package ElriNix;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraftforge.common.config.Configuration;

public class ConfigHandler {
    
    /**
     * Kept after init; the file is written only when hasChanged reports an edit.
     */
    private static Configuration config;
    
    // Energy settings
    public static int maxEnergy;
    public static int maxEuRate;
    
    // Production settings
    public static int maxFluidCapacity;
    public static int energyPerOperation;
    public static int fluidPerOperation;
    public static int operationTicks;
    
    public static void init(FMLPreInitializationEvent event) {
        config = new Configuration(event.getSuggestedConfigurationFile());
        
        try {
            config.load();
            
            // Energy settings
            String energyCategory = "energy";
            config.addCustomCategoryComment(energyCategory, "Energy settings for the matter synthesizer");
            
            // The numbers after the category are the default, the minimum and the maximum,
            // followed by the comment written to the file.
            maxEnergy = config.getInt("maxEnergy", energyCategory, 1000000000, 1000000, Integer.MAX_VALUE, "Maximum energy capacity (EU)");
            maxEuRate = config.getInt("maxEuRate", energyCategory, 2048, 32, 8192, "Maximum energy input rate (EU/t)");
            
            // Production settings
            String productionCategory = "production";
            config.addCustomCategoryComment(productionCategory, "UU-Matter generation settings");
            
            maxFluidCapacity = config.getInt("maxFluidCapacity", productionCategory, 512000, 10000, 10000000, "Maximum capacity for UU-Matter (mB)");
            energyPerOperation = config.getInt("energyPerOperation", productionCategory, 1000, 100, 100000, "Energy per operation for one generator (EU)");
            fluidPerOperation = config.getInt("fluidPerOperation", productionCategory, 1, 1, 1000, "Amount of UU-Matter per operation for one generator (mB)");
            operationTicks = config.getInt("operationTicks", productionCategory, 20, 1, 200, "Ticks per operation (20 ticks = 1 second)");
            
        } catch (Exception e) {
            // If config loading fails, use defaults
            loadDefaults();
        } finally {
            // The finally block runs after both success and failure, and saves only when a value
            // or comment was added or changed.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }
    
    private static void loadDefaults() {
        // Overwrites all six fields, including any that were read before the failure.
        maxEnergy = 1000000000; // 1 billion EU
        maxEuRate = 2048;
        maxFluidCapacity = 512000; // 512 buckets
        energyPerOperation = 1000;
        fluidPerOperation = 1; // 1 mB per operation for one generator
        operationTicks = 20; // 1 operation per second when working
    }
}
