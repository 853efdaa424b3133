// Stand-in for FML's ByteBufUtils: varints of 7 bits a byte, low bits first, the top bit saying more follow.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

public class ByteBufUtils {
    /**
     * Unlike FML, which accepts only a maxSize from 1 to 5, this stub does not check maxSize.
     */
    public static int readVarInt(ByteBuf buffer, int maxSize) {
        int value = 0;
        for (int i = 0; i < maxSize; i++) {
            byte part = buffer.readByte();
            value |= (part & 0x7F) << (7 * i);
            if ((part & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("Varint longer than " + maxSize + " bytes");
    }

    public static void writeVarInt(ByteBuf buffer, int value, int maxSize) {
        int size = 1;
        while ((value >>> (7 * size)) != 0 && size < 5) {
            size++;
        }
        if (size > maxSize) {
            throw new IllegalArgumentException(value + " needs " + size + " varint bytes, more than " + maxSize);
        }
        for (int i = 1; i < size; i++) {
            buffer.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buffer.writeByte(value);
    }
}
