// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class BowItem extends Item {
	public BowItem(int maxDamage) {
		super(maxDamage);
	}
}
