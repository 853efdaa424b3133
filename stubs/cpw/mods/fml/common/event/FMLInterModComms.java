// Stand-in for FML's inter-mod messages: queued while mods init, handed to the addressed mod after init.
package cpw.mods.fml.common.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FMLInterModComms {
    private static final List<IMCMessage> queue = new ArrayList<IMCMessage>();

    /**
     * Always queues and returns true here; FML returns false when no mod is active, since it
     * records the sender.
     */
    public static boolean sendMessage(String modId, String key, String value) {
        queue.add(new IMCMessage(modId, key, value));
        return true;
    }

    /** Takes the queued messages addressed to the mod out of the queue. */
    public static List<IMCMessage> fetchRuntimeMessages(String modId) {
        List<IMCMessage> messages = new ArrayList<IMCMessage>();
        for (Iterator<IMCMessage> it = queue.iterator(); it.hasNext();) {
            IMCMessage message = it.next();
            if (message.receiver.equals(modId)) {
                messages.add(message);
                it.remove();
            }
        }
        return messages;
    }

    public static class IMCMessage {
        public final String key;
        private final String receiver;
        private final String value;

        IMCMessage(String receiver, String key, String value) {
            this.receiver = receiver;
            this.key = key;
            this.value = value;
        }

        public String getStringValue() {
            return value;
        }
    }

    public static class IMCEvent {
        private final List<IMCMessage> messages;

        public IMCEvent(List<IMCMessage> messages) {
            this.messages = messages;
        }

        public List<IMCMessage> getMessages() {
            return messages;
        }
    }
}
