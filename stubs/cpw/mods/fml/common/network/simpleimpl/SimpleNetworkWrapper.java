// Stand-in for FML's SimpleNetworkWrapper: a message sent to a player is written to a netty buffer and read into a fresh instance for the client's handler.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Integer, IMessageHandler> clientHandlers = new HashMap<Integer, IMessageHandler>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler,
            Class<REQ> requestMessageType, int discriminator, Side side) {
        types.put(discriminator, requestMessageType);
        // Server-side handlers are not kept in this stub.
        if (side.isClient()) {
            clientHandlers.put(discriminator, messageHandler);
        }
    }

    /**
     * Delivers at once in this process on the calling thread, with no network; any reply is
     * dropped, whereas FML sends a reply back.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        ByteBuf buffer = Unpooled.buffer();
        for (Map.Entry<Integer, Class<? extends IMessage>> type : types.entrySet()) {
            if (type.getValue() == message.getClass()) {
                buffer.writeByte(type.getKey());
            }
        }
        if (buffer.writerIndex() == 0) {
            throw new IllegalArgumentException(message.getClass() + " is not registered on channel " + channelName);
        }
        message.toBytes(buffer);

        int discriminator = buffer.readByte();
        IMessageHandler handler = clientHandlers.get(discriminator);
        if (handler != null) {
            try {
                IMessage received = types.get(discriminator).newInstance();
                received.fromBytes(buffer);
                handler.onMessage(received, new MessageContext(Side.CLIENT));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
