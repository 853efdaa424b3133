// Stand-in for IC2's IC2Items: the stand-in IC2's own items by name, null for a name it does not have.
package ic2.api.item;

import ic2.core.IC2;
import net.minecraft.item.ItemStack;

public final class IC2Items {
    public static ItemStack getItem(String name) {
        return IC2.items.get(name);
    }
}
