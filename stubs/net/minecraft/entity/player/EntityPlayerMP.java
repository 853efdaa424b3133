// Stand-in for Minecraft's EntityPlayerMP: the server player; it opens GUIs for the client player and carries window properties to it as 16-bit shorts.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public EntityPlayerMP(World world) {
        super(world);
    }

    /** The server container first, then the client's screen with its container, then this player as the server container's listener. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        Object container = handler == null ? null : handler.getServerGuiElement(modGuiId, this, world, x, y, z);
        if (!(container instanceof Container)) {
            return;
        }
        field_71070_bA = (Container) container;
        Minecraft mc = Minecraft.func_71410_x();
        Object screen = handler.getClientGuiElement(modGuiId, mc.field_71439_g, world, x, y, z);
        if (screen instanceof GuiContainer) {
            mc.func_147108_a((GuiContainer) screen);
            mc.field_71439_g.field_71070_bA = ((GuiContainer) screen).field_147002_h;
        }
        field_71070_bA.func_75132_a(this);
    }

    public void func_71112_a(Container container, int id, int value) {
        EntityClientPlayerMP client = Minecraft.func_71410_x().field_71439_g;
        if (client != null && client.field_71070_bA != null) {
            client.field_71070_bA.func_75137_b(id, (short) value);
        }
    }

    /** onUpdate: the open container sends its changes. */
    public void func_70071_h_() {
        if (field_71070_bA != null) {
            field_71070_bA.func_75142_b();
        }
    }
}
