// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class TridentItem extends Item {
	/**
	 * Carries none of the attack modifiers the game's trident has.
	 */
	public TridentItem(int maxDamage) {
		super(maxDamage);
	}
}
