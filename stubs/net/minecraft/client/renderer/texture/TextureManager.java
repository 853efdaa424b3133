// Stand-in for Minecraft's TextureManager: nothing is bound on a GPU; it keeps the last texture asked for.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation boundTexture;

    public void func_110577_a(ResourceLocation texture) {
        boundTexture = texture;
    }
}
