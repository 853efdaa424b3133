// Stand-in for Minecraft's EnumChatFormatting: the colour codes the mod writes.
package net.minecraft.util;

public enum EnumChatFormatting {
    GOLD('6'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00a7" + code;
    }
}
