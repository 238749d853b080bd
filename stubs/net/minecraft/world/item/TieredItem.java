// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class TieredItem extends Item {
	private final Tier tier;

	public TieredItem(Tier tier, int maxDamage) {
		// Durability comes from the argument here; the game defaults it to the tier's uses.
		super(maxDamage);
		this.tier = tier;
	}

	public Tier m_43314_() {
		return tier;
	}
}
