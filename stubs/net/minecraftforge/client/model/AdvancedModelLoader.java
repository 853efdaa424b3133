// Stand-in for Forge's AdvancedModelLoader: throws for a model that is not on the classpath, as the game's loader does; the stand-in parses no model files.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader {
    public static IModelCustom loadModel(ResourceLocation resource) {
        if (AdvancedModelLoader.class.getResource("/assets/" + resource.func_110624_b() + "/" + resource.func_110623_a()) == null) {
            throw new IllegalArgumentException("Model not found: " + resource);
        }
        throw new UnsupportedOperationException("The stand-in game loads no models: " + resource);
    }
}
