// Stand-in for Minecraft's Container: slots, listeners, and merging a stack into a range of slots.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75151_b = new ArrayList();
    protected List field_75149_d = new ArrayList();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public void func_75132_a(ICrafting crafter) {
        field_75149_d.add(crafter);
    }

    /** detectAndSendChanges: slot contents need no sending, as both sides share the stand-in world's inventories. */
    public void func_75142_b() {
    }

    public void func_75137_b(int id, int value) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /** mergeItemStack: tops up stacks of the same item in slots start..end-1 (from the end when reverse), then puts the rest in the first empty one. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean merged = false;
        if (stack.func_77985_e()) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = (Slot) field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.func_75211_c();
                if (held != null && held.func_77973_b() == stack.func_77973_b()
                        && (!stack.func_77973_b().func_77614_k() || stack.func_77960_j() == held.func_77960_j())
                        && ItemStack.func_77970_a(stack, held)) {
                    int moved = Math.min(stack.func_77976_d() - held.field_77994_a, stack.field_77994_a);
                    if (moved > 0) {
                        held.field_77994_a += moved;
                        stack.field_77994_a -= moved;
                        slot.func_75218_e();
                        merged = true;
                    }
                }
            }
        }
        for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
            Slot slot = (Slot) field_75151_b.get(reverse ? end - 1 - n : start + n);
            if (slot.func_75211_c() == null) {
                slot.func_75215_d(stack.func_77946_l());
                stack.field_77994_a = 0;
                merged = true;
            }
        }
        return merged;
    }
}
