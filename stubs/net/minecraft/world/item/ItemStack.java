// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
	private final Item item;
	// What the game reads from the item and the stack's tags, set here by hand
	public final Multimap<String, AttributeModifier> mainHandModifiers = ArrayListMultimap.create();
	public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	public int damage;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item m_41720_() {
		return item;
	}

	/**
	 * Ignores the slot and returns the hand-set map; the game picks the modifiers per slot from
	 * the item or the stack's tags.
	 */
	public Multimap<String, AttributeModifier> m_41638_(EquipmentSlot slot) {
		return mainHandModifiers;
	}

	public int m_41776_() {
		return item.maxDamage;
	}

	public int m_41773_() {
		return damage;
	}
}
