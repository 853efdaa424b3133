package ElriNix;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.text.NumberFormat;
import java.util.Locale;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * GUI for the Matter Synthesizer
 * Displays the UU-matter bar and inventory layout
 */
@SideOnly(Side.CLIENT)
public final class ElriNixGui extends GuiContainer {
    
    /**
     * Fixed to Locale.US so thousands separators are commas whatever the client locale.
     */
    private static final NumberFormat NUMBER_FORMAT = NumberFormat.getInstance(Locale.US);
    
    // GUI Constants
    private static final int MARGIN = 2;
    private static final int BAR_Y_POSITION = 24;
    
    // UU-matter bar constants
    private static final int BAR_BG_U = 0;
    private static final int BAR_BG_V = 120;
    private static final int BAR_WIDTH = 158;
    private static final int BAR_HEIGHT = 11;
    
    private final ElriNixContainer container;
    private static final ResourceLocation TEXTURE = 
        new ResourceLocation(ElriNixMod.MOD_ID, "textures/ui/synthesizer.png");
    
    public ElriNixGui(ElriNixContainer container) {
        super(container);
        this.container = container;
        // 162 is 9 slots x 18 px. 117 is the hotbar top at 99 plus 18.
        field_146999_f = 162;
        field_147000_g = 117;
    }
    
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Reset color state
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        
        // Draw background texture
        this.field_146297_k.field_71446_o.func_110577_a(TEXTURE);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
        
        // Only draw the bar once its capacity is known
        if (container.getCapacityValue() > 0) {
            int barScaled = getScaledBarWidth(BAR_WIDTH);
            int barX = field_147003_i + MARGIN;
            int barY = field_147009_r + BAR_Y_POSITION;
            
            // Draw the filled portion of the UU-matter bar
            if (barScaled > 0) {
                func_73729_b(barX, barY, BAR_BG_U, BAR_BG_V, barScaled, BAR_HEIGHT);
            }
            
            // Draw tooltip if hovering over UU-matter bar
            if (barX <= mouseX && mouseX <= barX + BAR_WIDTH) {
                if (barY <= mouseY && mouseY <= barY + BAR_HEIGHT) {
                    func_146279_a(NUMBER_FORMAT.format(container.getFluidValue()) 
                        + " / " + NUMBER_FORMAT.format(container.getCapacityValue()) + " mB", 
                        mouseX, mouseY);
                }
            }
        }
    }
    
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        // No additional text drawing needed
    }
    
    /**
     * Calculates the scaled width of the UU-matter bar based on fill percentage
     */
    private int getScaledBarWidth(int maxWidth) {
        int capacityValue = container.getCapacityValue();
        if (capacityValue <= 0) return 0;
        int fluidValue = container.getFluidValue();
        // Integer division rounds down: 5,000 of 10,000 mB over 158 px gives 79. fluidValue *
        // maxWidth must stay within int range, which at 158 px keeps the amount below about 13.59
        // million.
        return fluidValue * maxWidth / capacityValue;
    }
}
