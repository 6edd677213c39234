/*
 * Shows a three-row settings menu: the top row names each tool, and the bottom row, 18 slots below
 * each name, shows that tool's state for the viewing player. open places the static labels and
 * then calls update. update resolves every status slot through the same three-level check: the
 * server config switch, then the player's permission, then the player's own state. That state
 * comes from the per-user file for most tools, from the live night vision effect for Nightvision
 * and from Place.rangeList for Range.
 */
package de.Bravizo.Methods.Inventories;

import de.Bravizo.Commands.Place;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Methods.Itemstacks;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffectType;

public class SettingsInventory 
{
	/**
	 * Builds a 27-slot inventory and labels the tools in slots 0 to 6 and 8, leaving slot 7 empty.
	 * It then fills the status row and shows the inventory.
	 */
	@SuppressWarnings("deprecation")
	public static void open(Player p)
	{
		//set inventory
		Inventory inv = Bukkit.createInventory(p, 3*9, "§3BravizoTools Settings");
				
		//set cmds
		inv.setItem(0, Itemstacks.create(Material.PURPUR_SLAB, 1, 0, null, 0, "§eCleverSlabs", ""));
		inv.setItem(1, Itemstacks.create(Material.WOOD_AXE, 1, 0, null, 0, "§eParticleWand", ""));
		inv.setItem(2, Itemstacks.create(Material.SPONGE, 1, 1, null, 0, "§eBlockchange", ""));
		inv.setItem(3, Itemstacks.create(Material.BONE, 1, 0, null, 0, "§eIds", ""));
		
		inv.setItem(4, Itemstacks.create(Material.EYE_OF_ENDER, 1, 0, null, 0, "§eNightvision", ""));
		inv.setItem(5, Itemstacks.create(Material.WATCH, 1, 0, null, 0, "§eTime", ""));
		inv.setItem(6, Itemstacks.create(Material.PAPER, 1, 0, null, 0, "§eLineswop", ""));
		// Range sits in slot 8 so that its status in slot 26 lands directly below it, following
		// the label-plus-18 layout.
		inv.setItem(8, Itemstacks.create(Material.LEASH, 1, 0, null, 0, "§eRange", ""));
		
		update(p, inv);
	    p.openInventory(inv);
	}
	/**
	 * Each block writes one status slot. It shows a barrier when the config switch is off, and a
	 * lava bucket when the player lacks Variables.permission plus the tool's suffix. Otherwise it
	 * shows a pane reading On or Off. The config is checked first, so a disabled tool reads as not
	 * activated even for a player without permission.
	 */
	public static void update(Player p, Inventory inv)
	{
		//setItems
		if(Files.getConfig().isEnabled("UseCleverSlabs"))
		{
			if(p.hasPermission(Variables.permission+"Cslabs"))
			{
				// The per-user file is looked up by player name and asked for the flag under this
				// tool's key.
				if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Cslabs"))inv.setItem(18, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aOn", ""));
				else inv.setItem(18, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cOff", ""));
			}
			else inv.setItem(18, Itemstacks.create(Material.LAVA_BUCKET, 1, 0, null, 0, "§4no permission", ""));
		}
		else inv.setItem(18, Itemstacks.create(Material.BARRIER, 1, 0, null, 0, "§4not activated", "§4on server"));
		
		if(Files.getConfig().isEnabled("UseParticleWand"))
		{
			if(p.hasPermission(Variables.permission+"Pw"))
			{
				// The permission suffix and the user-file key differ for this tool: Pw for the
				// permission, Particlewand for the flag.
				if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Particlewand"))inv.setItem(19, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aOn", ""));
				else inv.setItem(19, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cOff", ""));
			}
			else inv.setItem(19, Itemstacks.create(Material.LAVA_BUCKET, 1, 0, null, 0, "§4no permission", ""));
		}
		else inv.setItem(19, Itemstacks.create(Material.BARRIER, 1, 0, null, 0, "§4not activated", "§4on server"));
		
		if(Files.getConfig().isEnabled("UseBlockChange"))
		{
			if(p.hasPermission(Variables.permission+"Bc"))
			{
				if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Blockchange"))inv.setItem(20, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aOn", ""));
				else inv.setItem(20, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cOff", ""));
			}
			else inv.setItem(20, Itemstacks.create(Material.LAVA_BUCKET, 1, 0, null, 0, "§4no permission", ""));
		}
		else inv.setItem(20, Itemstacks.create(Material.BARRIER, 1, 0, null, 0, "§4not activated", "§4on server"));
		
		if(Files.getConfig().isEnabled("Command.Ids"))
		{
			if(p.hasPermission(Variables.permission+"Ids"))
			{
				if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Ids"))inv.setItem(21, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aOn", ""));
				else inv.setItem(21, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cOff", ""));
			}
			else inv.setItem(21, Itemstacks.create(Material.LAVA_BUCKET, 1, 0, null, 0, "§4no permission", ""));
		}
		else inv.setItem(21, Itemstacks.create(Material.BARRIER, 1, 0, null, 0, "§4not activated", "§4on server"));
		
		if(Files.getConfig().isEnabled("Command.Nv"))
		{
			if(p.hasPermission(Variables.permission+"Nv"))
			{
				// Night vision state comes from the player's active potion effects rather than the
				// user file.
				if(p.hasPotionEffect(PotionEffectType.NIGHT_VISION))inv.setItem(22, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aOn", ""));
				else inv.setItem(22, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cOff", ""));
			}
			else inv.setItem(22, Itemstacks.create(Material.LAVA_BUCKET, 1, 0, null, 0, "§4no permission", ""));
		}
		else inv.setItem(22, Itemstacks.create(Material.BARRIER, 1, 0, null, 0, "§4not activated", "§4on server"));
		
		if(Files.getConfig().isEnabled("Command.Ct"))
		{
			if(p.hasPermission(Variables.permission+"Time"))
			{
				// The stored time is shown as the start of its 3000-wide band, except that 15000
				// to 19999 all show 15000 and only exactly 20000 shows 20000. For example, 7500
				// falls in 6000 to 8999 and shows 6000. A negative value or one above 20000
				// matches no band and shows Off.
				if(Files.getUsers(p.getName()).getTime(p.getName()) >= 0 && Files.getUsers(p.getName()).getTime(p.getName()) < 3000)inv.setItem(23, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aTime§f: §a0", ""));
				else if(Files.getUsers(p.getName()).getTime(p.getName()) >= 3000 && Files.getUsers(p.getName()).getTime(p.getName()) < 6000)inv.setItem(23, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aTime§f: §a3000", ""));
				else if(Files.getUsers(p.getName()).getTime(p.getName()) >= 6000 && Files.getUsers(p.getName()).getTime(p.getName()) < 9000)inv.setItem(23, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aTime§f: §a6000", ""));
				else if(Files.getUsers(p.getName()).getTime(p.getName()) >= 9000 && Files.getUsers(p.getName()).getTime(p.getName()) < 12000)inv.setItem(23, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aTime§f: §a9000", ""));
				else if(Files.getUsers(p.getName()).getTime(p.getName()) >= 12000 && Files.getUsers(p.getName()).getTime(p.getName()) < 15000)inv.setItem(23, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aTime§f: §a12000", ""));
				else if(Files.getUsers(p.getName()).getTime(p.getName()) >= 15000 && Files.getUsers(p.getName()).getTime(p.getName()) < 20000)inv.setItem(23, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aTime§f: §a15000", ""));
				else if(Files.getUsers(p.getName()).getTime(p.getName()) == 20000)inv.setItem(23, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aTime§f: §a20000", ""));
				else inv.setItem(23, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cOff", ""));
			}
			else inv.setItem(23, Itemstacks.create(Material.LAVA_BUCKET, 1, 0, null, 0, "§4no permission", ""));
		}
		else inv.setItem(23, Itemstacks.create(Material.BARRIER, 1, 0, null, 0, "§4not activated", "§4on server"));
		
		if(Files.getConfig().isEnabled("UseLineSwop"))
		{
			if(p.hasPermission(Variables.permission+"Lineswop"))
			{
				if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Lineswop"))inv.setItem(24, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aOn", ""));
				else inv.setItem(24, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cOff", ""));
			}
			else inv.setItem(24, Itemstacks.create(Material.LAVA_BUCKET, 1, 0, null, 0, "§4no permission", ""));
		}
		else inv.setItem(24, Itemstacks.create(Material.BARRIER, 1, 0, null, 0, "§4not activated", "§4on server"));
		
		if(Files.getConfig().isEnabled("Command.Place"))
		{
			if(p.hasPermission(Variables.permission+"Place"))
			{
				// Range counts as On whenever Place.rangeList holds a key for the player's name,
				// whatever value that key maps to.
				if(Place.rangeList.containsKey(p.getName()))inv.setItem(26, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aOn", ""));
				else inv.setItem(26, Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cOff", ""));
			}
			else inv.setItem(26, Itemstacks.create(Material.LAVA_BUCKET, 1, 0, null, 0, "§4no permission", ""));
		}
		else inv.setItem(26, Itemstacks.create(Material.BARRIER, 1, 0, null, 0, "§4not activated", "§4on server"));
	}
}
