// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.enchantment;

/**
 * Only five of Minecraft's enchantments are defined here.
 */
public class Enchantments {
	public static final Enchantment f_44977_ = new Enchantment("enchantment.minecraft.sharpness");
	public static final Enchantment f_44956_ = new Enchantment("enchantment.minecraft.impaling");
	public static final Enchantment f_44984_ = new Enchantment("enchantment.minecraft.efficiency");
	public static final Enchantment f_44988_ = new Enchantment("enchantment.minecraft.power");
	public static final Enchantment f_44960_ = new Enchantment("enchantment.minecraft.quick_charge");
}
