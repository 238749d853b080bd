// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
	private final String key;

	public TranslatableContents(String key) {
		this.key = key;
	}

	public String m_237508_() {
		return key;
	}

	public String getString() {
		return Language.TABLE.getOrDefault(key, key);
	}
}
