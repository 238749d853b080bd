/*
 * Rewrites item tooltips on the client. One handler receives each ItemTooltipEvent and edits its
 * mutable tooltip list in place through ordered passes. Lines that look like identifiers, NBT,
 * vanilla durability or colored attribute text are first pulled into a side list. Vanilla modifier
 * and enchantment lines are then deleted, and rebuilt enchantment, attribute and durability lines
 * are added. The side list is re-added last, so those pulled-out lines end up below the new
 * content, and flags computed up front decide which passes run.
 */
package net.mcreator.infotoolslf.procedures;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.entity.EquipmentSlot;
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
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge finds this class through the annotation and registers its static subscriber methods on the
 * event bus.
 */
@Mod.EventBusSubscriber
public class TooltipsProcedure {
	/**
	 * Client-only entry point that passes the event on unchanged.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event);
	}

	/**
	 * Calls the worker with null, which makes it return at once without touching any tooltip.
	 */
	public static void execute() {
		execute(null);
	}

	/**
	 * Casts the event to ItemTooltipEvent without a check, so only that event type may be passed
	 * in.
	 */
	private static void execute(@Nullable Event event) {
		if (event == null)
			return;

		ItemStack itemstack = ((ItemTooltipEvent) event).getItemStack();
		Item item = itemstack.m_41720_();
		List<Component> tips = ((ItemTooltipEvent) event).getToolTip();

		// These flags are fixed here and reused by every later pass. Melee covers tiered tools,
		// swords and tridents; ranged covers bows and crossbows.
		boolean isToolOrSword = item instanceof TieredItem || item instanceof SwordItem;
		boolean isTrident = item instanceof TridentItem;
		boolean isBow = item instanceof BowItem;
		boolean isCrossbow = item instanceof CrossbowItem;
		boolean isArmor = item instanceof ArmorItem;
		// Compared by identity with one specific item constant, not by class.
		boolean isBook = item == Items.f_42690_;
		boolean isMelee = isToolOrSword || isTrident;
		boolean isRanged = isBow || isCrossbow;

		// --- 1. SEPARAR LINHAS AVANÇADAS ---
		List<Component> advancedLines = new ArrayList<>();

		// The predicate both copies and removes each line, so advancedLines keeps the original
		// top-to-bottom order of the lines it takes. Rules are tried from A to E and the first
		// match wins.
		tips.removeIf(c -> {
			String raw = c.getString();

			// A: Linhas com minecraft: (IDs do modo F3)
			if (raw.contains("minecraft:")) {
				advancedLines.add(c);
				return true;
			}

			// B: NBT
			if (raw.contains("NBT:")) {
				advancedLines.add(c);
				return true;
			}

			// C: Durabilidade original (Durability: ...)
			// Esta informação já bate suficientemente com o elemento de UI da mesma por baixo da barrinha de duração da ferramenta, por isso iremos ocultá-la
			if (raw.startsWith("Durability: ") || raw.startsWith("Durabilidade: ")) {
				advancedLines.add(c);
				return true;
			}

			// D: Linhas com ':' e sem espaços (ex: IDs)
			if (raw.contains(":") && !raw.contains(" ")) {
				advancedLines.add(c);
				return true;
			}

			// E: Movemos as informações avançadas abaixo dos atributos do item
			if (c.m_7383_().m_131135_() != null) {
				String cor = c.m_7383_().m_131135_().m_131274_();
				if (cor.equals("dark_gray") || cor.equals("blue")) {
					if (isMelee || isRanged || isArmor) {
						advancedLines.add(c);
						return true;
					}
				}
			}

			return false;
		});

		// --- 2. CLEANUP DE DADOS ANTIGOS ---
		if (isMelee || isRanged) {
			// Deletes vanilla modifier headers and attribute lines by translation key. It checks
			// the line itself and each direct child component, because the key may sit in a child
			// rather than at top level.
			tips.removeIf(c -> {
				if (c.m_214077_() instanceof TranslatableContents tc) {
					String k = tc.m_237508_();
					if (k.equals("item.modifiers.mainhand") || k.equals("item.modifiers.offhand") || k.startsWith("attribute.modifier")) {
						return true;
					}
				}
				for (Component sibling : c.m_7360_()) {
					if (sibling.m_214077_() instanceof TranslatableContents tc1) {
						String k = tc1.m_237508_();
						if (k.equals("item.modifiers.mainhand") || k.equals("item.modifiers.offhand") || k.startsWith("attribute.modifier")) {
							return true;
						}
					}
				}
				return false;
			});
		}

		// --- 3. ENCANTAMENTOS ---
		Map<Enchantment, Integer> encants = EnchantmentHelper.m_44831_(itemstack);
		if (!encants.isEmpty()) {
			// Removes the vanilla enchantment lines. Child components are only tested for the
			// enchantment. prefix.
			tips.removeIf(c -> {
				if (c.m_214077_() instanceof TranslatableContents tc) {
					String k = tc.m_237508_();
					if (k.startsWith("item.enchantments.") || k.startsWith("enchantment.")) {
						return true;
					}
				}
				for (Component sibling : c.m_7360_()) {
					if (sibling.m_214077_() instanceof TranslatableContents tc1) {
						String k = tc1.m_237508_();
						if (k.startsWith("enchantment.")) {
							return true;
						}
					}
				}
				return false;
			});

			// Rebuilt names go in from index 1 upward in map iteration order. This places them
			// right after the first tooltip line and ahead of anything appended later.
			int idx = 1;
			for (Map.Entry<Enchantment, Integer> entry : encants.entrySet()) {
				Enchantment ench = entry.getKey();
				int level = entry.getValue();
				// Full display name for that level, flattened to plain text.
				String nome = ench.m_44700_(level).getString();
				tips.add(idx++, Component.m_237113_("\u00a7d\u2726 " + nome).m_130940_(ChatFormatting.LIGHT_PURPLE));
			}
		}

		// --- 4. ITENS SEM ATRIBUTOS ---
		if (encants.isEmpty() && !isMelee && !isRanged && !isArmor && !isBook) {
			// Mesmo se não tiver mod novo, se tiver info avançada (ex: NBT), precisamos reinserir
			if (!advancedLines.isEmpty()) {
				// A blank separator precedes the restored lines; nothing else is added for these
				// items.
				tips.add(Component.m_237113_(""));
				tips.addAll(advancedLines);
			}
			return;
		}

		// --- 5. ATRIBUTOS ---
		if (isMelee || isRanged) {

			// Espaço para itens de alcance (Arcos/Bestas)
			if (isRanged) {
				tips.add(Component.m_237113_(""));
			}

			// Reuses the vanilla header key that pass 2 removed, so only this one header remains.
			tips.add(Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY));

			if (isMelee) {
				// DANO
				double totalDano = 1.0;
				// Starts from 1.0 and adds every main-hand modifier amount for this attribute as a
				// flat value, ignoring each modifier's operation. For example, a single modifier
				// of 5 gives 6.
				Collection<AttributeModifier> dmgMods = itemstack.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_);
				for (AttributeModifier mod : dmgMods)
					totalDano += mod.m_22218_();

				// Encantamento afiacao
				int nivelAfiacao = EnchantmentHelper.m_44843_(Enchantments.f_44977_, itemstack);
				// Adds 0.5 per level plus 0.5, so level 3 gives +2.0.
				if (nivelAfiacao > 0) {
					totalDano += (0.5 * nivelAfiacao) + 0.5;
				}
				// Encantamento empalar (tridente)
				if (isTrident) {
					int nivelEmpalar = EnchantmentHelper.m_44843_(Enchantments.f_44956_, itemstack);
					if (nivelEmpalar > 0) {
						// Adds 2.5 per level, so level 2 adds 5.
						totalDano += (2.5 * nivelEmpalar);
					}
				}

				// Whole values print without a decimal point and others are rounded to one
				// decimal: 7.0 prints 7, and 7.25 prints 7.3.
				String danoStr = totalDano == Math.floor(totalDano) ? String.valueOf((int) totalDano) : String.valueOf(Math.round(totalDano * 10.0) / 10.0);
				tips.add(Component.m_237113_(" " + danoStr + " ").m_7220_(Component.m_237115_("infotoolslf.mod.damage")).m_130940_(ChatFormatting.BLUE));

				// VELOCIDADE DE ATAQUE (Base 4 para tudo, sem override)
				double velAtaque = 4.0;
				// Uses the same flat summation as damage; a single modifier of -2.4 yields 1.6.
				Collection<AttributeModifier> velMods = itemstack.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_);
				for (AttributeModifier mod : velMods)
					velAtaque += mod.m_22218_();
				String velStr = velAtaque == Math.floor(velAtaque) ? String.valueOf((int) velAtaque) : String.valueOf(Math.round(velAtaque * 10.0) / 10.0);
				tips.add(Component.m_237113_(" " + velStr + " ").m_7220_(Component.m_237115_("infotoolslf.mod.attack_speed")).m_130940_(ChatFormatting.BLUE));

				// VELOCIDADE DE TRABALHO/FARMING (Diggers)
				if (item instanceof DiggerItem digger) {
					// Starts from a value read off the digger item. When the enchantment read into
					// nivelEfic is present, it adds level squared plus one, so level 3 adds 10.
					double velocidade = digger.m_43314_().m_6624_();
					int nivelEfic = EnchantmentHelper.m_44843_(Enchantments.f_44984_, itemstack);
					if (nivelEfic > 0) {
						velocidade += nivelEfic * nivelEfic + 1;
					}
					// The generic key is the fallback for diggers that are none of the three
					// subclasses checked below.
					String langKeyVel = "infotoolslf.mod.mining_speed";
					// Selecionar chave específica para machados
					if (item instanceof AxeItem) {
						langKeyVel = "infotoolslf.mod.cut_speed";
					}
					// Selecionar chave específica para pás
					else if (item instanceof ShovelItem) {
						langKeyVel = "infotoolslf.mod.dig_speed";
					}
					// Selecionar chave específica para enxadas
					else if (item instanceof HoeItem) {
						langKeyVel = "infotoolslf.mod.farming_speed";
					}
					String velTrabalhoStr = velocidade == Math.floor(velocidade) ? String.valueOf((int) velocidade) : String.valueOf(Math.round(velocidade * 10.0) / 10.0);
					tips.add(Component.m_237113_(" " + velTrabalhoStr + " ").m_7220_(Component.m_237115_(langKeyVel)).m_130940_(ChatFormatting.BLUE));
				}
			} else if (isRanged) {
				if (isBow) {
					// Fixed 6.0 base. With the enchantment it adds 1.5 times (level + 1), so level
					// 1 gives 9 and level 5 gives 15.
					double totalDanoBow = 6.0;
					int nivelPoder = EnchantmentHelper.m_44843_(Enchantments.f_44988_, itemstack);
					if (nivelPoder > 0)
						totalDanoBow += 1.5 * (nivelPoder + 1);

					String danoBowStr = (totalDanoBow == Math.floor(totalDanoBow)) ? String.valueOf((int) totalDanoBow) : String.valueOf(Math.round(totalDanoBow * 10.0) / 10.0);
					tips.add(Component.m_237113_(" " + danoBowStr + " ").m_7220_(Component.m_237115_("infotoolslf.mod.arrow_damage")).m_130940_(ChatFormatting.BLUE));
				} else if (isCrossbow) {
					// Linha fixa para Bestas (6 - 11)
					tips.add(Component.m_237113_(" 6 - 11 ").m_7220_(Component.m_237115_("infotoolslf.mod.arrow_damage")).m_130940_(ChatFormatting.BLUE));
				}

				// Bows use 1.0. Crossbows start at 1.25 and drop 0.25 per level, floored at 0.1,
				// so level 3 gives 0.5 and level 5 gives 0.1.
				double velRecarga = isBow ? 1.0 : 1.25;
				if (isCrossbow) {
					int nivelCarga = EnchantmentHelper.m_44843_(Enchantments.f_44960_, itemstack);
					if (nivelCarga > 0)
						velRecarga = Math.max(0.1, velRecarga - (nivelCarga * 0.25));
				}
				String velRecStr = velRecarga == Math.floor(velRecarga) ? String.valueOf((int) velRecarga) : String.valueOf(Math.round(velRecarga * 10.0) / 10.0);
				tips.add(Component.m_237113_(" " + velRecStr + " ").m_7220_(Component.m_237115_("infotoolslf.mod.reload_speed")).m_130940_(ChatFormatting.BLUE));
			}
		}

		// --- 6. DURABILIDADE ---
		int durabMax = itemstack.m_41776_();
		// Only stacks with a positive maximum get a durability line.
		if (durabMax > 0) {
			tips.add(Component.m_237113_(""));
			int durabAtual = durabMax - itemstack.m_41773_();
			// The remaining-to-maximum ratio picks the color code: above 0.75, above 0.5, above
			// 0.25, or else the last. With 40 of 100 left the ratio is 0.4, which selects the
			// third code.
			double ratio = (double) durabAtual / durabMax;
			String cor = ratio > 0.75 ? "\u00a7a" : ratio > 0.5 ? "\u00a7e" : ratio > 0.25 ? "\u00a76" : "\u00a7c";
			tips.add(Component.m_237115_("infotoolslf.mod.durability").m_7220_(Component.m_237113_(": " + cor + durabAtual + " \u00a77/ \u00a7f" + durabMax)));
		}

		// --- 7. MOSTRAR LINHAS AVANÇADAS (Abaixo dos atributos) ---
		if (!advancedLines.isEmpty()) {
			// Linha vazia antes das linhas avançadas
			tips.add(Component.m_237113_(""));

			// Vanilla durability lines captured by rule C are dropped here rather than restored.
			for (Component adv : advancedLines) {
				String s = adv.getString();
				// Pulamos a linha de durabilidade original
				if (s.startsWith("Durabilidade:") || s.startsWith("Durability:")) {
					continue;
				}
				tips.add(adv);
			}
		}
	}
}
