// Stand-in for Minecraft's WorldServer: the stand-in World already serves both sides.
package net.minecraft.world;

public class WorldServer extends World {
}
