// Stand-in for Minecraft's IIcon: a registered texture icon.
package net.minecraft.util;

public interface IIcon {
}
