// Plays the game's part: builds a few stacks with the lines the game shows (F3+H), fires the event, prints them.
package example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonParser;

import net.mcreator.infotoolslf.procedures.TooltipsProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class TooltipExample {
	public static void main(String[] args) throws Exception {
		// The game fills Language on its own; here the mod's English file, and then a few game
		// keys, are loaded by hand so that keys print as text.
		try (Reader lang = new InputStreamReader(TooltipExample.class.getResourceAsStream("/assets/infotoolslf/lang/en_us.json"), StandardCharsets.UTF_8)) {
			JsonParser.parseReader(lang).getAsJsonObject().entrySet().forEach(e -> Language.TABLE.put(e.getKey(), e.getValue().getAsString()));
		}
		Language.TABLE.putAll(Map.of("item.modifiers.mainhand", "When in Main Hand:", "enchantment.minecraft.sharpness", "Sharpness", "enchantment.level.3", "III"));

		ItemStack sword = new ItemStack(new SwordItem(() -> 8f, 1561));
		// 1561 - 1200 leaves 361, which matches the game's Durability line passed below.
		sword.damage = 1200;
		sword.enchantments.put(Enchantments.f_44977_, 3);
		sword.mainHandModifiers.put(Attributes.f_22281_, new AttributeModifier(6));
		sword.mainHandModifiers.put(Attributes.f_22283_, new AttributeModifier(-2.4));
		show(sword, Component.m_237113_("Diamond Sword"), Enchantments.f_44977_.m_44700_(3), Component.m_237113_(""),
				Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY), modifier(), modifier(),
				Component.m_237113_("Durability: 361 / 1561"), advanced("minecraft:diamond_sword"), advanced("NBT: 2 tag(s)"));

		ItemStack bow = new ItemStack(new BowItem(384));
		bow.damage = 100;
		show(bow, Component.m_237113_("Bow"), Component.m_237113_("Durability: 284 / 384"), advanced("minecraft:bow"));

		show(new ItemStack(new Item(0)), Component.m_237113_("Stick"), advanced("minecraft:stick"));
	}

	private static Component modifier() {
		return Component.m_237113_(" ").m_7220_(Component.m_237115_("attribute.modifier.equals.0")).m_130940_(ChatFormatting.DARK_GREEN);
	}

	private static Component advanced(String line) {
		return Component.m_237113_(line).m_130940_(ChatFormatting.DARK_GRAY);
	}

	private static void show(ItemStack stack, Component... lines) {
		List<Component> tips = new ArrayList<>(List.of(lines));
		TooltipsProcedure.onItemTooltip(new ItemTooltipEvent(stack, tips));
		for (Component tip : tips)
			System.out.println(tip.getString());
		System.out.println("----");
	}
}
