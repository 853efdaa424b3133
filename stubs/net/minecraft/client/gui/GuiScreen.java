// Stand-in for Minecraft's GuiScreen (and Gui): nothing is drawn; each frame keeps its textured rectangles and hovering texts.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    /** x, y, u, v, width and height of each textured rectangle of the last frame. */
    public final List<int[]> texturedRects = new ArrayList<int[]>();
    public final List<String> hoveringTexts = new ArrayList<String>();

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        texturedRects.clear();
        hoveringTexts.clear();
    }

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        texturedRects.add(new int[] {x, y, u, v, width, height});
    }

    protected void func_146279_a(String text, int x, int y) {
        hoveringTexts.add(text);
    }
}
