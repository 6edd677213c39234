/*
 * Gives the player a plant tool item and manages per-player plant settings: brush mask, direction
 * mode, random mode and undo. onCommand does the shared name, permission and config checks, and
 * command dispatches on the number of arguments and on the first word. State lives in static lists
 * keyed by player name here and in the brushMask map of PlantsInventory.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Inventories.PlantsInventory;
import de.Bravizo.Methods.Itemstacks;
import de.Bravizo.Methods.StringFetcher;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Plants implements CommandExecutor{
	
	private String command = "Plants";
	
	/**
	 * Player names with direction mode on; one list for all players, where membership toggles the
	 * setting.
	 */
	public static ArrayList<String> dir = new ArrayList<String>();
	
	/**
	 * Player names with random mode on, toggled the same way as dir.
	 */
	public static ArrayList<String> random = new ArrayList<String>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A matching name always returns true, even if the config switch blocks the command.
		if (cmd.getName().equalsIgnoreCase(command)){
			if (sender.hasPermission(Variables.permission + command)){
				if (Files.getConfig().isEnabled("Command." + command)){
					command(sender, cmd, label, args);
				}
			}else{
				sender.sendMessage(Messages.get(sender, "noPermission"));
			}
			return true;
		}
		return false;
	}
	
	public void command(CommandSender sender, Command cmd, String label, String[] args){
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (args.length == 0){
				// A held item is kept and the tool is added to the inventory; an empty or air hand
				// gets the tool placed straight into it.
				if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR){
					p.getInventory().addItem(Itemstacks.create(Material.TIPPED_ARROW, 1, 0, null, 0, "§3PlantTool", "§7rightclick"));
				}else{
					p.getInventory().setItemInMainHand(Itemstacks.create(Material.TIPPED_ARROW, 1, 0, null, 0, "§3PlantTool", "§7rightclick"));
				}
				p.sendMessage(Messages.get(p, "loadPlants"));
			}else if(args.length == 1){
				// "edit", "create" and "start" are aliases for opening the plants inventory.
				if (args[0].equalsIgnoreCase("edit") || args[0].equalsIgnoreCase("create") || args[0].equalsIgnoreCase("start")){
					PlantsInventory.open(p);
				}else if (args[0].equalsIgnoreCase("undo") || args[0].equalsIgnoreCase("u")){
					UndoManager.undo(p);
				}else if (args[0].equalsIgnoreCase("mask")){
					// The single-argument mask is a one-item list holding whatever is in the main
					// hand, which may be air.
					ArrayList<ItemStack> list = new ArrayList<ItemStack>();
					list.add(p.getInventory().getItemInMainHand());
					PlantsInventory.brushMask.put(p.getName(), list);
					p.sendMessage(Messages.get(p, "maskPlants"));
				}else if(args[0].equalsIgnoreCase("dir") || args[0].equalsIgnoreCase("direction")){
					// Checking contains before removing or adding keeps at most one entry per
					// name.
					if (dir.contains(p.getName())){
						dir.remove(p.getName());
					}else{
						dir.add(p.getName());
					}
					// The same message is sent whichever way dir was toggled, unlike random, which
					// appends On or Off.
					p.sendMessage(Messages.get(p, "dirPlants"));
				}else if(args[0].equalsIgnoreCase("random") || args[0].equalsIgnoreCase("rand")){
					if (random.contains(p.getName())){
						random.remove(p.getName());
						p.sendMessage(Messages.get(p, "randomPlants") + "Off");
					}else{
						random.add(p.getName());
						p.sendMessage(Messages.get(p, "randomPlants") + "On");
					}
				}else if (args[0].equalsIgnoreCase("help")){
					CustomHelp.helpPlants(p);
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/plants help");
				}
			}else if(args.length == 2){
				// With two arguments only "mask" does something; the second argument is parsed
				// into stacks by StringFetcher.argsToStacks, and any other first word sends no
				// reply.
				if (args[0].equalsIgnoreCase("mask")){
					PlantsInventory.brushMask.put(p.getName(), StringFetcher.argsToStacks(args[1], false));
					p.sendMessage(Messages.get(p, "maskPlants"));
				}
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/plants help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
