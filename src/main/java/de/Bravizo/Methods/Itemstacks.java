/*
 * Builds Bukkit item stacks with a display name, amount, durability value and lore in one call.
 * Variants also set an enchantment, a base potion type, a skull owner or a leather colour. Each
 * method reads the stack's ItemMeta, fills it, and writes it back with setItemMeta as its last
 * step before returning. Lore text uses "#" to separate lines.
 */
package de.Bravizo.Methods;

import java.util.ArrayList;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class Itemstacks {
	
	/**
	 * Unlike the other builders, this one splits lore without a null check, so lore must not be
	 * null, and a lore with no "#" becomes a single line. ench may be null to add no enchantment.
	 */
	public static ItemStack create(Material m, int amount, int durability, Enchantment ench, int E_Level, String display, String lore) {
		ItemStack i = new ItemStack(m);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(display);
		i.setAmount(amount);
		i.setDurability((short)durability);
		ArrayList<String> Lore = new ArrayList<String>();
		// String.split drops trailing empty parts, so "Line1#Line2#" gives two lines, while
		// "#Line2" keeps an empty first line.
		for(int a = 0; a < lore.split("#").length; a++) {
			Lore.add(lore.split("#")[a]);
		}
		im.setLore(Lore);
		if(ench != null) {
			// The true flag lets E_Level go beyond the enchantment's normal maximum level.
			im.addEnchant(ench, E_Level, true);
		}
		i.setItemMeta(im);
		return i;
	}
	
	public static ItemStack createItem(Material mat, int data, int amount, String name, String lore) {
		ItemStack stack = new ItemStack(mat);
		ItemMeta meta = stack.getItemMeta();
		stack.setDurability((short)data);
		stack.setAmount(amount);
		meta.setDisplayName(name);
		// A null lore leaves the lore unset. Text containing "#" is split into lines, and any
		// other text becomes one line.
		if(lore != null) {
			ArrayList<String> list = new ArrayList<String>();
			if(lore.contains("#")) {				
				for(int a = 0; a < lore.split("#").length; a++) {
						list.add(lore.split("#")[a]);
					}
			}else {
				list.add(lore);
			}
			meta.setLore(list);
		}
		stack.setItemMeta(meta);
		return stack;
	}
	public static ItemStack createPotion(Material mat, PotionType type, int data, int amount, String name, String lore) {
		ItemStack stack = new ItemStack(mat);
		// The cast needs mat to be an item whose meta is a PotionMeta, and any other material
		// throws ClassCastException here.
		PotionMeta meta = (PotionMeta) stack.getItemMeta();
		// The base potion data is built from the type alone, with neither the extended nor the
		// upgraded flag set.
		meta.setBasePotionData(new PotionData(type));
		stack.setDurability((short)data);
		stack.setAmount(amount);
		meta.setDisplayName(name);
		if(lore != null) {
			ArrayList<String> list = new ArrayList<String>();
			if(lore.contains("#")) {				
				for(int a = 0; a < lore.split("#").length; a++) {
						list.add(lore.split("#")[a]);
					}
			}else {
				list.add(lore);
			}
			meta.setLore(list);
		}
		stack.setItemMeta(meta);
		return stack;
	}
	public static ItemStack createHead(String  headOwner, int amount, String name, String lore) {
		ItemStack stack = new ItemStack(Material.SKULL_ITEM);
		// The cast needs SKULL_ITEM's meta to be a SkullMeta, which is what lets setOwner be
		// called below.
		SkullMeta meta = (SkullMeta) stack.getItemMeta();
		stack.setDurability((short)3);
		stack.setAmount(amount);
		meta.setDisplayName(name);
		meta.setOwner(headOwner);
		if(lore != null) {
			ArrayList<String> list = new ArrayList<String>();
			if(lore.contains("#")) {				
				for(int a = 0; a < lore.split("#").length; a++) {
						list.add(lore.split("#")[a]);
					}
			}else {
				list.add(lore);
			}
			meta.setLore(list);
		}
		stack.setItemMeta(meta);
		return stack;
	}
	
	public static ItemStack createArmor(Material mat, int blue, int green, int red, int amount, int durability, String name, String lore) {
		ItemStack stack = new ItemStack(mat);
		// The cast needs mat to be leather armour, and any other material throws
		// ClassCastException here.
		LeatherArmorMeta meta = (LeatherArmorMeta) stack.getItemMeta();
		stack.setDurability((short)durability);
		stack.setAmount(amount);
		meta.setDisplayName(name);
		// Color.fromBGR takes blue first, matching this method's parameter order, so passing 0, 0,
		// 255 for blue, green and red gives pure red.
		meta.setColor(Color.fromBGR(blue, green, red));
		if(lore != null) {
			ArrayList<String> list = new ArrayList<String>();
			if(lore.contains("#")) {				
				for(int a = 0; a < lore.split("#").length; a++) {
						list.add(lore.split("#")[a]);
					}
			}else {
				list.add(lore);
			}
			meta.setLore(list);
		}
		stack.setItemMeta(meta);
		return stack;
	}
}
