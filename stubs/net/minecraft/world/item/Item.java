// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class Item {
	final int maxDamage;

	/**
	 * Durability is given directly; the game reads it from item properties.
	 */
	public Item(int maxDamage) {
		this.maxDamage = maxDamage;
	}
}
