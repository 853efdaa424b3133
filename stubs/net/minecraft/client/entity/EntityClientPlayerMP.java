// Stand-in for Minecraft's EntityClientPlayerMP: the client's own player, apart from the server's.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
    public EntityClientPlayerMP(World world) {
        super(world);
    }
}
