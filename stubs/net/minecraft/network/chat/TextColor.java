// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

public record TextColor(String m_131274_) {
}
