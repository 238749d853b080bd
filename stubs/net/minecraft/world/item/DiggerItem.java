// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
	/**
	 * Builds no attack modifiers, unlike the game's DiggerItem.
	 */
	public DiggerItem(Tier tier, int maxDamage) {
		super(tier, maxDamage);
	}
}
