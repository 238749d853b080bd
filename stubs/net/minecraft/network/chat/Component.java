// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
	ComponentContents m_214077_();

	List<Component> m_7360_();

	Style m_7383_();

	default String getString() {
		StringBuilder text = new StringBuilder(m_214077_().getString());
		for (Component sibling : m_7360_())
			text.append(sibling.getString());
		return text.toString();
	}

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(() -> text);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(new TranslatableContents(key));
	}
}
