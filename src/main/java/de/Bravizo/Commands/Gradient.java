/*
 * Bukkit command handler for gradients. It hands out a stone hoe for drawing gradients and a
 * wooden hoe for collecting custom ones, and it keeps per-player settings in static maps keyed by
 * player name. onCommand checks the command name, the permission and the config switch before
 * calling command. command branches first on the argument count and then on the first word. Size,
 * mask and random percentage are written here; the custom list is only read when it is saved and
 * dropped when it is cleared. A custom gradient needs "custom start" to get the tool and then
 * "custom save" to pass the collected entries to GradientFactory.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Gradient.GradientFactory;
import de.Bravizo.Methods.Itemstacks;
import de.Bravizo.Methods.StringFetcher;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Gradient implements CommandExecutor {

	// Gradient - draw Gradients

	private String command = "Gradient";
	/**
	 * Per-player value from "size <n>", stored exactly as parsed, with no range check in this
	 * class.
	 */
	public static HashMap<String, Integer> brushSize = new HashMap<String, Integer>();
	/**
	 * Per-player mask. "mask" alone stores a one-element list holding the item in hand, while
	 * "mask <blocks>" stores whatever StringFetcher parses from the text.
	 */
	public static HashMap<String, ArrayList<ItemStack>> brushMask = new HashMap<String, ArrayList<ItemStack>>();
	/**
	 * Per-player value from "random <n>", stored without a range check here.
	 */
	public static HashMap<String, Integer> percentage = new HashMap<String, Integer>();

	/**
	 * Per-player list of custom entries. This class only reads it on save and removes it on clear,
	 * so it is filled elsewhere.
	 */
	public static HashMap<String, ArrayList<String>> custom = new HashMap<String, ArrayList<String>>();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase(command)) {
			if (sender.hasPermission(Variables.permission + command)) {
				if (Files.getConfig().isEnabled("Command." + command)) {
					command(sender, cmd, label, args);
				}
			} else {
				sender.sendMessage(Messages.get(sender,"noPermission"));
			}
			return true;
		}
		return false;
	}

	public void command(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (args.length == 0) {
				// If the hand is occupied, the hoe goes into the inventory instead of replacing
				// the held item.
				if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
					p.getInventory().addItem(Itemstacks.create(Material.STONE_HOE, 1, 0, null, 0, "§3GradientTool", "§7rightclick block"));
				} else {
					p.getInventory().setItemInMainHand(Itemstacks.create(Material.STONE_HOE, 1, 0, null, 0, "§3GradientTool", "§7rightclick block"));
				}
				p.sendMessage(Messages.get(p,"loadGradient"));
			} else if (args.length == 1) {
				// add Colors
				if (args[0].equalsIgnoreCase("add")) {
					GradientFactory.setColor(p);
				}else
				if(args[0].equalsIgnoreCase("undo") || args[0].equalsIgnoreCase("u")) {
					UndoManager.undo(p);
				}else
				// add full palette
				if (args[0].equalsIgnoreCase("palette")) {
					GradientFactory.setBlocks(p);
				}else
				// mask blocks
				if (args[0].equalsIgnoreCase("mask")) {
					ArrayList<ItemStack> list = new ArrayList<ItemStack>();
					// The held item is stored as it is, so the mask becomes whatever block the
					// player is holding when typing the command.
					list.add(p.getInventory().getItemInMainHand());
					brushMask.put(p.getName(), list);
					p.sendMessage(Messages.get(p,"maskGradient"));
				}else
				// One Color Gradients
				if (args[0].equalsIgnoreCase("onecolor")) {
					GradientFactory.setFullColor(p);
					p.sendMessage(Messages.get(p,"oneColorGradient"));
				}else
				// Help
				if (args[0].equalsIgnoreCase("help")) {
					CustomHelp.helpGradient(p);

				}else{
					p.sendMessage(Messages.get(p,"prefix") + "/gradient help");
				}

			} else if (args.length == 2) {
				// Brush size
				if (args[0].equalsIgnoreCase("size")) {
					// The isInteger check keeps text such as "big" away from parseInt and sends
					// the usage hint instead.
					if(StringFetcher.isInteger(args[1])){
						brushSize.put(p.getName(), Integer.parseInt(args[1]));
						p.sendMessage(Messages.get(p, "sizeGradient") + args[1]);
					}else{
						p.sendMessage(Messages.get(p,"prefix") + "/gradient help");
					}
					//mask items -  gradient mask Stone
				}else if(args[0].equalsIgnoreCase("mask")){
					brushMask.put(p.getName(), StringFetcher.argsToStacks(args[1],false));
					p.sendMessage(Messages.get(p,"maskGradient"));

				}else
				if (args[0].equalsIgnoreCase("custom")) {
					// Custom Gradients start
					if(args[1].equalsIgnoreCase("start")) {
						if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
							p.getInventory().addItem(Itemstacks.create(Material.WOOD_HOE, 1, 0, null, 0, "§3Custom GradientTool", "§7rightclick block"));
						} else {
							p.getInventory().setItemInMainHand(Itemstacks.create(Material.WOOD_HOE, 1, 0, null, 0, "§3Custom GradientTool", "§7rightclick block"));
						}
						p.sendMessage(Messages.get(p,"customItemGradient"));

						// Custom Gradients save
					}else if(args[1].equalsIgnoreCase("save")){
						// The same named wooden hoe is rebuilt so that Inventory.remove can match
						// it and take the equal stacks out before the gradient is saved.
						p.getInventory().remove(Itemstacks.create(Material.WOOD_HOE, 1, 0, null, 0, "§3Custom GradientTool", "§7rightclick block"));
						// If nothing was collected since start, custom.get returns null and that
						// null is passed on to setMap unchanged.
						GradientFactory.setMap(p, custom.get(p.getName()));
						p.sendMessage(Messages.get(p,"customGradient"));

						//Custom Gradients clear
					}else if(args[1].equalsIgnoreCase("clear")){
						p.getInventory().remove(Itemstacks.create(Material.WOOD_HOE, 1, 0, null, 0, "§3Custom GradientTool", "§7rightclick block"));
						// Dropping the list means the next "custom start" begins with no collected
						// entries.
						custom.remove(p.getName());
						p.sendMessage(Messages.get(p,"deleteGradient"));
					}
					// Random Colors Gradients
				}else if (args[0].equalsIgnoreCase("random")) {
					if(StringFetcher.isInteger(args[1])) {
						percentage.put(p.getName(), Integer.parseInt(args[1]));
						p.sendMessage(Messages.get(p,"randomGradient") + args[1]);
					}else{
						p.sendMessage(Messages.get(p,"prefix") + "/gradient help");
					}
				}
				else {
					p.sendMessage(Messages.get(p,"prefix") + "/gradient help");
				}
			} else {
				p.sendMessage(Messages.get(p,"prefix") + "/gradient help");
			}
		} else {
			sender.sendMessage(Messages.get(sender,"noConsole"));
		}
	}
}
