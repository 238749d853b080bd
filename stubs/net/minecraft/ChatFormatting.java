// Stand-in for Minecraft 1.20.1.
package net.minecraft;

public enum ChatFormatting {
	DARK_GREEN, DARK_GRAY, BLUE, LIGHT_PURPLE, GRAY
}
