// Stand-in for Forge's FakePlayerFactory.
package net.minecraftforge.common.util;

import net.minecraft.world.WorldServer;

public class FakePlayerFactory {
    public static FakePlayer getMinecraft(WorldServer world) {
        // Makes a new player on each call; Forge reuses a cached one.
        return new FakePlayer(world);
    }
}
