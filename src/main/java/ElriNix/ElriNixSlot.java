package ElriNix;

import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Slot customizado para o inventário do Matter Synthesizer
 */
public final class ElriNixSlot extends Slot {
    
    public ElriNixSlot(final ElriNixTileEntity inventory, final int slotIndex, final int xPosition, final int yPosition) {
        super(inventory, slotIndex, xPosition, yPosition);
    }
    
    /**
     * Repassa para a implementação da classe pai
     */
    @Override
    public void func_75218_e() {
        super.func_75218_e();
    }
    
    /**
     * Verifica se o item pode ser colocado neste slot
     * Itens IC2 precisam ser um fabricador de massa; a decisão final fica com o tile entity
     */
    @Override
    public boolean func_75214_a(final ItemStack stack) {
        // A null stack skips the name checks and goes straight to the tile entity.
        if (stack != null) {
            final String itemName = Item.field_150901_e.func_148750_c(stack.func_77973_b());
            // The IC2 machine block is accepted only with damage value 14, and the tile entity is
            // not consulted for it.
            if ("IC2:blockMachine".equals(itemName)) {
                return stack.func_77960_j() == 14;
            }
            // Other IC2 items must have an unlocalized name containing a mass fabricator variant.
            // Non-IC2 items fall through to the tile entity.
            if (itemName != null && itemName.startsWith("IC2:")) {
                final String unlocalizedName = stack.func_77977_a().toLowerCase();
                if (!unlocalizedName.contains("massfabricator") && !unlocalizedName.contains("mass_fabricator") && !unlocalizedName.contains("massfab")) {
                    return false;
                }
            }
        }
        // If the backing inventory is anything else, nothing is accepted.
        if (this.field_75224_c instanceof ElriNixTileEntity) {
            return ((ElriNixTileEntity)this.field_75224_c).func_94041_b(this.getSlotIndex(), stack);
        }
        return false;
    }
}
