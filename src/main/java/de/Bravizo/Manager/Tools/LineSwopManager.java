/*
 * Rotates the player's four nine-slot inventory rows by one: slots 0–8 take the items from 9–17,
 * 9–17 from 18–26, 18–26 from 27–35, and 27–35 from the old 0–8. Every row is read into a list
 * before any slot is written. The player's level serves as a step counter from 1 to 4 that is
 * shown on the action bar.
 */
package de.Bravizo.Manager.Tools;

import de.Bravizo.Packets.Actionbar;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LineSwopManager {
	
	@SuppressWarnings("deprecation")
	public static void swap(Player p) {
		ArrayList<ItemStack> lineCurrent = new ArrayList<>();
		ArrayList<ItemStack> lineOne = new ArrayList<>();
		ArrayList<ItemStack> lineTwo = new ArrayList<>();
		ArrayList<ItemStack> lineThree = new ArrayList<>();
		// Empty slots become AIR stacks so each list holds exactly nine entries and the index
		// offsets below stay valid.
		for (int i = 0; i <= 8; i++) {
			if(p.getInventory().getItem(i) == null) {
				lineCurrent.add(new ItemStack(Material.AIR));
			}else {
				lineCurrent.add(p.getInventory().getItem(i));
			}
		}
		for (int i = 9; i <= 17; i++) {
			if(p.getInventory().getItem(i) == null) {
				lineOne.add(new ItemStack(Material.AIR));
			}else {
				lineOne.add(p.getInventory().getItem(i));
			}
		}
		for (int i = 18; i <= 26; i++) {
			if(p.getInventory().getItem(i) == null) {
				lineTwo.add(new ItemStack(Material.AIR));
			}else {
				lineTwo.add(p.getInventory().getItem(i));
			}
		}
		for (int i = 27; i <= 35; i++) {
			if(p.getInventory().getItem(i) == null) {
				lineThree.add(new ItemStack(Material.AIR));
			}else {
				lineThree.add(p.getInventory().getItem(i));
			}
		}
		
		for (int i = 0; i <= 8; i++) {
			p.getInventory().setItem(i, lineOne.get(i));
		}
		for (int i = 9; i <= 17; i++) {
			p.getInventory().setItem(i, lineTwo.get(i -9));
		}
		for (int i = 18; i <= 26; i++) {
			p.getInventory().setItem(i, lineThree.get(i - 18));
		}
		for (int i = 27; i <= 35; i++) {
			p.getInventory().setItem(i, lineCurrent.get(i - 27));
		}
		
		p.updateInventory();
		// Level 0 or 1 becomes 2 and shows 1/4, 2 becomes 3, and 3 becomes 4; any higher level
		// wraps to 1 and shows 4/4, when after four swaps the rows are back in place.
		if(p.getLevel() <= 1) {
			p.setLevel(2);
			Actionbar.sendActionBar(p, "§3LineSwop §e1§7/§e4");
		}else if(p.getLevel() == 2) {
			p.setLevel(3);
			Actionbar.sendActionBar(p, "§3LineSwop §e2§7/§e4");
		}else if(p.getLevel() == 3) {
			p.setLevel(4);
			Actionbar.sendActionBar(p, "§3LineSwop §e3§7/§e4");
		}else {
			p.setLevel(1);
			Actionbar.sendActionBar(p, "§3LineSwop §e4§7/§e4");
		}
	}
}
