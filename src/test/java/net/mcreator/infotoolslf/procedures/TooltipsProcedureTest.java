/*
 * Checks the tooltip rewrite. Each test builds stubbed stacks and raw game lines, runs the
 * procedure's tooltip handler on a mutable list, and compares the rewritten lines as plain
 * strings. Nothing here fills Language.TABLE, so translatable parts print as their keys, which is
 * why expected lines hold keys such as infotoolslf.mod.damage. One test reads the mod's source,
 * mods.toml and English language file by relative path, so the tests must run with the project
 * root as the working directory.
 */
package net.mcreator.infotoolslf.procedures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Test;

import com.google.gson.JsonParser;

import net.mcreator.infotoolslf.InfotoolslfMod;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;

public class TooltipsProcedureTest {
	/**
	 * The game's main-hand heading key, expected back as a bare key because no translation is
	 * loaded.
	 */
	private static final String HEADER = "item.modifiers.mainhand";

	private static MutableComponent text(String line) {
		return Component.m_237113_(line);
	}

	/**
	 * A literal line whose translation key sits on a child, the way the game's modifier lines
	 * carry their key.
	 */
	private static MutableComponent keyed(String line, String siblingKey) {
		return text(line).m_7220_(Component.m_237115_(siblingKey));
	}

	/**
	 * Puts the enchantment in the stub's map, which EnchantmentHelper reads back.
	 */
	private static ItemStack stack(Item item, Enchantment enchantment, int level) {
		ItemStack stack = new ItemStack(item);
		stack.enchantments.put(enchantment, level);
		return stack;
	}

	/**
	 * The lines are copied into an ArrayList because the handler rewrites the event's list in
	 * place and List.of is immutable; the strings are read only after the call.
	 */
	private static List<String> fire(ItemStack stack, Component... lines) {
		List<Component> tips = new ArrayList<>(List.of(lines));
		TooltipsProcedure.onItemTooltip(new ItemTooltipEvent(stack, tips));
		return tips.stream().map(Component::getString).collect(Collectors.toList());
	}

	/**
	 * Fires with a lone name line and returns one output line by its position.
	 */
	private static String line(ItemStack stack, int index) {
		return fire(stack, text("Item")).get(index);
	}

	@Test
	public void weaponStatsReplaceTheGameModifierLines() {
		ItemStack sword = new ItemStack(new SwordItem(() -> 8f, 0));
		sword.mainHandModifiers.put(Attributes.f_22281_, new AttributeModifier(5.25));
		sword.mainHandModifiers.put(Attributes.f_22283_, new AttributeModifier(-2));
		// Each expected value is the modifier plus the bare sword's stats seen in
		// advancedLineRules. Damage is 1 + 5.25 = 6.25, printed as 6.3; attack speed is 4 - 2 = 2.
		// The game's own modifier line is replaced.
		assertEquals(List.of("Sword", "", HEADER, " 6.3 infotoolslf.mod.damage", " 2 infotoolslf.mod.attack_speed"),
				fire(sword, text("Sword"), text(""), Component.m_237115_(HEADER), keyed(" ", "attribute.modifier.equals.0")));
	}

	@Test
	public void bowAndCrossbowStats() {
		// The stats appear even when the input holds only the name; a blank line and the heading
		// are added before them.
		assertEquals(List.of("Bow", "", HEADER, " 6 infotoolslf.mod.arrow_damage", " 1 infotoolslf.mod.reload_speed"), fire(new ItemStack(new BowItem(0)), text("Bow")));
		assertEquals(List.of("Crossbow", "", HEADER, " 6 - 11 infotoolslf.mod.arrow_damage", " 1.3 infotoolslf.mod.reload_speed"), fire(new ItemStack(new CrossbowItem(0)), text("Crossbow")));
	}

	@Test
	public void enchantmentsGoUnderTheNameInTheItemOrder() {
		ItemStack book = stack(Items.f_42690_, Enchantments.f_44977_, 3);
		book.enchantments.put(Enchantments.f_44988_, 2);
		// Enchantment lines are rebuilt with the mark and follow the map's insertion order,
		// sharpness before power.
		assertEquals(List.of("Book", "§d✦ enchantment.minecraft.sharpness enchantment.level.3", "§d✦ enchantment.minecraft.power enchantment.level.2", "Lore"),
				fire(book, text("Book"), Enchantments.f_44977_.m_44700_(3), Enchantments.f_44988_.m_44700_(2), text("Lore")));
	}

	@Test
	public void durabilityLineColouredByWhatIsLeft() {
		ItemStack armor = new ItemStack(new ArmorItem(100));
		String[] colours = { "§a100", "§e75", "§650", "§c25" };
		// Damage of 0, 25, 50 and 75 out of 100 leaves 100, 75, 50 and 25, and each quarter lost
		// changes the colour code.
		for (int i = 0; i < 4; i++) {
			armor.damage = 25 * i;
			assertEquals(List.of("Armor", "", "infotoolslf.mod.durability: " + colours[i] + " §7/ §f100"), fire(armor, text("Armor")));
		}
	}

	@Test
	public void advancedLinesMoveBelowTheStats() {
		// For armour the game's Durability line is dropped and rebuilt, and the blue attribute
		// line, the id and the NBT line move to the end after a blank.
		assertEquals(List.of("Armor", "", "item.modifiers.chest", "", "infotoolslf.mod.durability: §a100 §7/ §f100", "", "+6 Armor", "minecraft:plate", "NBT: 1 tag(s)"),
				fire(new ItemStack(new ArmorItem(100)), text("Armor"), text(""), Component.m_237115_("item.modifiers.chest").m_130940_(ChatFormatting.GRAY), text("+6 Armor").m_130940_(ChatFormatting.BLUE),
						text("Durability: 100 / 100"), text("minecraft:plate").m_130940_(ChatFormatting.DARK_GRAY), text("NBT: 1 tag(s)").m_130940_(ChatFormatting.DARK_GRAY)));
	}

	@Test
	public void plainItemsKeepTheirLinesButMoveAdvancedOnes() {
		ItemStack flint = new ItemStack(new Item(64));
		flint.damage = 4;
		// A stack with no stats gets no durability line from the mod. The game's line (64 - 4 =
		// 60) moves down with the id after a blank, and Lore keeps its place.
		assertEquals(List.of("Flint", "Lore", "", "Durability: 60 / 64", "minecraft:flint"),
				fire(flint, text("Flint"), text("Durability: 60 / 64"), text("minecraft:flint").m_130940_(ChatFormatting.DARK_GRAY), text("Lore")));
	}

	@Test
	public void executeWithNoEventDoesNothing() {
		// Passes as long as the call returns without throwing.
		TooltipsProcedure.execute();
	}

	@Test
	public void modLoadsWithEnglishTextForEveryKey() throws Exception {
		// Reading the id at run time needs the runtime retention that the Mod annotation declares.
		String id = InfotoolslfMod.class.getAnnotation(Mod.class).value();
		assertEquals("infotoolslf", id);
		assertTrue(Files.readString(Path.of("src/main/resources/META-INF/mods.toml")).contains("modId=\"" + id + "\""));
		var lang = JsonParser.parseString(Files.readString(Path.of("src/main/resources/assets/" + id + "/lang/en_us.json"))).getAsJsonObject();
		// Scans the procedure's source text for its own keys, so adding or removing a key changes
		// the count of 9 checked below.
		List<String> keys = Pattern.compile("infotoolslf\\.mod\\.\\w+").matcher(Files.readString(Path.of("src/main/java/net/mcreator/infotoolslf/procedures/TooltipsProcedure.java"))).results()
				.map(MatchResult::group).distinct().collect(Collectors.toList());
		assertEquals(9, keys.size());
		for (String key : keys)
			assertTrue(key, lang.get(key).getAsString().matches("[A-Z][a-z]+( [A-Z][a-z]+)*"));
	}

	@Test
	public void enchantmentBonuses() {
		// Sharpness III lifts the bare sword's damage from 1 to 3. With Impaling II the trident
		// shows 6, while the sword stays at 1.
		assertEquals(" 3 infotoolslf.mod.damage", line(stack(new SwordItem(() -> 8f, 0), Enchantments.f_44977_, 3), 3));
		assertEquals(" 6 infotoolslf.mod.damage", line(stack(new TridentItem(0), Enchantments.f_44956_, 2), 3));
		assertEquals(" 1 infotoolslf.mod.damage", line(stack(new SwordItem(() -> 8f, 0), Enchantments.f_44956_, 2), 3));
		assertEquals(" 13 infotoolslf.mod.mining_speed", line(stack(new DiggerItem(() -> 8f, 0), Enchantments.f_44984_, 2), 5));
		assertEquals(" 9 infotoolslf.mod.arrow_damage", line(stack(new BowItem(0), Enchantments.f_44988_, 1), 4));
		// Quick Charge III lowers the crossbow's 1.3 to 0.5, and at level 5 the shown value stops
		// at 0.1 instead of going lower.
		assertEquals(" 0.5 infotoolslf.mod.reload_speed", line(stack(new CrossbowItem(0), Enchantments.f_44960_, 3), 5));
		assertEquals(" 0.1 infotoolslf.mod.reload_speed", line(stack(new CrossbowItem(0), Enchantments.f_44960_, 5), 5));
	}

	@Test
	public void workSpeedKeyFollowsTheDiggerType() {
		// Each digger subclass gets its own speed key, while a plain DiggerItem uses the mining
		// key; all show tier speed 8.
		assertEquals(" 8 infotoolslf.mod.cut_speed", line(new ItemStack(new AxeItem(() -> 8f, 0)), 4));
		assertEquals(" 8 infotoolslf.mod.dig_speed", line(new ItemStack(new ShovelItem(() -> 8f, 0)), 4));
		assertEquals(" 8 infotoolslf.mod.farming_speed", line(new ItemStack(new HoeItem(() -> 8f, 0)), 4));
		assertEquals(" 8 infotoolslf.mod.mining_speed", line(new ItemStack(new DiggerItem(() -> 8f, 0)), 4));
	}

	@Test
	public void advancedLineRules() {
		Component[] lines = { text("Sword"), text("a minecraft:id"), text("NBT: 3 tag(s)"), text("Durabilidade: 1 / 2"), text("mod:thing"), text("Dark").m_130940_(ChatFormatting.DARK_GRAY),
				text("Blue").m_130940_(ChatFormatting.BLUE), text("Lore") };
		// For a weapon, the lines with a colon id or an NBT count, and the dark grey and blue
		// lines, move to the end after a blank in their original order. The foreign durability
		// line is removed.
		assertEquals(List.of("Sword", "Lore", HEADER, " 1 infotoolslf.mod.damage", " 4 infotoolslf.mod.attack_speed", "", "a minecraft:id", "NBT: 3 tag(s)", "mod:thing", "Dark", "Blue"),
				fire(new ItemStack(new SwordItem(() -> 8f, 0)), lines));
		// For a plain item, only the id, NBT and durability lines move; the coloured lines stay
		// where they were.
		assertEquals(List.of("Sword", "Dark", "Blue", "Lore", "", "a minecraft:id", "NBT: 3 tag(s)", "Durabilidade: 1 / 2", "mod:thing"), fire(new ItemStack(new Item(0)), lines));
	}

	@Test
	public void gameKeysGoOnTheLineOrADirectSibling() {
		assertEquals(List.of("Sword", "§d✦ enchantment.minecraft.sharpness enchantment.level.1", "Lore", HEADER, " 2 infotoolslf.mod.damage", " 4 infotoolslf.mod.attack_speed"),
				fire(stack(new SwordItem(() -> 8f, 0), Enchantments.f_44977_, 1), text("Sword"), Component.m_237115_("item.modifiers.offhand"), keyed(" ", "attribute.modifier.plus.1"),
						keyed("", HEADER), Component.m_237115_("item.enchantments.x"), keyed("", "enchantment.minecraft.sharpness"), text("Lore")));
	}
}
