// Stand-in for Minecraft's EntityPlayer (with FML's openGui): inventory and open container.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;

    public EntityPlayer(World world) {
        super(world);
    }

    /** In the stand-in game GUIs are opened from the server player (EntityPlayerMP). */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
    }
}
