// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class Enchantment {
	private final String descriptionId;

	public Enchantment(String descriptionId) {
		this.descriptionId = descriptionId;
	}

	/**
	 * Always adds the level, while the game omits it on single-level enchantments.
	 */
	public Component m_44700_(int level) {
		return Component.m_237115_(descriptionId).m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("enchantment.level." + level));
	}
}
