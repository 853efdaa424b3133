// Stand-in for the Minecraft client: its player, texture manager and open screen; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public EntityClientPlayerMP field_71439_g;
    public TextureManager field_71446_o = new TextureManager();
    public GuiScreen field_71462_r;

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    /** displayGuiScreen, at the scaled size of an 854 x 480 window with GUI scale 2. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, 427, 240);
        }
    }
}
