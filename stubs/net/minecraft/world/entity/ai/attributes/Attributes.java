// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	/**
	 * Plain strings here, unlike the game's Attribute objects.
	 */
	public static final String f_22281_ = "generic.attack_damage";
	public static final String f_22283_ = "generic.attack_speed";
}
