/*
 * Carries a one-byte type and an int value from server to client, where the pair is handed to the
 * player's open ElriNixContainer, if there is one.
 */
package ElriNix;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;

public final class PacketHandler implements IMessage {
	/**
	 * A var-int holds seven bits per byte, so five bytes cover any 32-bit int.
	 */
	private static final int MAX_INT_BYTES = 5;

	private byte packetType;
	private int packetValue;

	public PacketHandler(byte type, int value) {
		this.packetType = type;
		this.packetValue = value;
	}

	@Override
	public void fromBytes(ByteBuf buffer) {
		packetType = buffer.readByte();
		// Read order mirrors toBytes: the type byte first, then the var-int value.
		packetValue = ByteBufUtils.readVarInt(buffer, MAX_INT_BYTES);
	}

	@Override
	public void toBytes(ByteBuf buffer) {
		buffer.writeByte(packetType);
		ByteBufUtils.writeVarInt(buffer, packetValue, MAX_INT_BYTES);
	}

	/**
	 * The network code needs this no-argument constructor to create an empty message before
	 * fromBytes fills it.
	 */
	public PacketHandler() {
	}

	public static final class MessageHandler implements IMessageHandler<PacketHandler, IMessage> {
		@Override
		public IMessage onMessage(PacketHandler packet, MessageContext context) {
			if (context.side.isClient()) {
				EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;

				// A message that arrives while no container or a different one is open is dropped.
				if (player.field_71070_bA instanceof ElriNixContainer) {
					player.field_71070_bA.func_75137_b(packet.packetType, packet.packetValue);
				}
			}
			// Returning null sends no reply.
			return null;
		}
	}
}
