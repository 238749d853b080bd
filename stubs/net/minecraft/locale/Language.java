// Stand-in for Minecraft 1.20.1.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
	// Filled by the game from the language files of the game and its mods
	public static final Map<String, String> TABLE = new HashMap<>();
}
