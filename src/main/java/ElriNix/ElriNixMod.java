package ElriNix;

import ElriNix.common.proxy.Proxy;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

/**
 * Main mod class for ElriNix
 * Converts IC2 energy into UU-Matter
 */
@Mod(
    modid = ElriNixMod.MOD_ID,
    name = ElriNixMod.MOD_NAME,
    version = "1.0.1",
    dependencies = "required-after:IC2"
)
public class ElriNixMod {
    
    // Mod Info
    public static final String MOD_ID = "matter_synthesizer";
    public static final String MOD_NAME = "ElriNix";
    
    // Static references
    @Mod.Instance(MOD_ID)
    public static ElriNixMod INSTANCE;
    
    public static Block elriNixBlock;
    public static CreativeTabs creativeTab;
    
    /**
     * Both proxies are resolved by class-name string. Moving or renaming either class must update
     * these strings.
     */
    @SidedProxy(
        clientSide = "ElriNix.client.proxy.ClientProxy",
        serverSide = "ElriNix.common.proxy.Proxy"
    )
    public static Proxy proxy;
    
    /**
     * Pre-initialization phase - register blocks and tile entities
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Order matters here. ConfigHandler runs before the tooltip limits are read. creativeTab
        // is assigned before the block and item block are created, because their constructors read
        // it. Any exception is printed, skips the remaining steps and leaves later fields null.
        try {
            // Initialize configuration
            ConfigHandler.init(event);
            
            // Initialize creative tab
            creativeTab = ElriNixCreativeTab.INSTANCE;
            
            // Register block
            elriNixBlock = new ElriNixBlock();
            // "synthesizer" and the tile entity id MOD_ID + ":synthesizer" are keys stored in
            // saved worlds. Renaming either orphans blocks already placed and their contents.
            GameRegistry.registerBlock(elriNixBlock, ElriNixItemBlock.class, "synthesizer");
            
            // Register tile entity
            GameRegistry.registerTileEntity(ElriNixTileEntity.class, MOD_ID + ":synthesizer");
            
            // Register GUI handler
            NetworkRegistry.INSTANCE.registerGuiHandler(this, proxy);
            
            // Register proxy functionality
            proxy.preInit(event);
        } catch (Exception e) {
            // Log the error but don't crash
            e.printStackTrace();
        }
    }
    
    /**
     * Initialization phase - register recipes and integrations
     */
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        try {
            // Register WAILA integration if available
            if (Loader.isModLoaded("Waila")) {
                // Called only when a mod with id Waila is loaded, so the handlers are registered
                // only then.
                AE2Integration.registerWailaHandlers();
            }
            
            registerRecipes();
            
            // A failure in the WAILA step or in recipes skips proxy.init. The trace is printed and
            // loading continues.
            proxy.init(event);
        } catch (Exception e) {
            // Log the error but don't crash
            e.printStackTrace();
        }
    }
    
    /**
     * Post-initialization phase - final setup
     */
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        try {
            // Verify our block was registered
            if (elriNixBlock == null) {
                // Block registration failed
            }
        } catch (Exception e) {
            // Errors are ignored so the game does not crash
        }
    }
    
    /**
     * Registers crafting recipes (none at present)
     */
	private void registerRecipes() {
	}
}
