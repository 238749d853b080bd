// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final ComponentContents contents;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = new Style(null);

	MutableComponent(ComponentContents contents) {
		this.contents = contents;
	}

	public ComponentContents m_214077_() {
		return contents;
	}

	public List<Component> m_7360_() {
		return siblings;
	}

	public Style m_7383_() {
		return style;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		// Overwrites the style, unlike Minecraft, which merges the format into the current style.
		style = new Style(new TextColor(format.name().toLowerCase(Locale.ROOT)));
		return this;
	}
}
