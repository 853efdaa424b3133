/*
 * Opens one FML network channel and sends messages from the server to a single player.
 */
package ElriNix;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;

public final class NetworkHandler {
	private static SimpleNetworkWrapper NETWORK_INSTANCE;

	public static void initialize() {
		NETWORK_INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("matter_synthesizer");
		// Registers PacketHandler under discriminator 0, handled on the client by its nested
		// MessageHandler; nothing is registered for messages sent to the server.
		NETWORK_INSTANCE.registerMessage(new PacketHandler.MessageHandler(), PacketHandler.class, 0, Side.CLIENT);
	}

	/**
	 * Both overloads use the wrapper set by initialize, so calling either one first throws a
	 * NullPointerException.
	 */
	public static void sendToPlayer(EntityPlayerMP player, byte type, int value) {
		NETWORK_INSTANCE.sendTo(new PacketHandler(type, value), player);
	}

	public static void sendToPlayer(EntityPlayerMP player, IMessage message) {
		NETWORK_INSTANCE.sendTo(message, player);
	}

	private NetworkHandler() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
