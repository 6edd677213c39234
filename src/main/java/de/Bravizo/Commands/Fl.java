/*
 * Bukkit command handler that gives a player a blaze rod labelled Freeline and records which block
 * that player's line should use. onCommand checks the command name, the permission, an alpha flag
 * and the config switch, in that order, and only then calls command. command branches on the
 * argument count. The static mat map, keyed by player name, is shared state: calling with no
 * argument clears the player's entry, and a block argument stores it as "id:data". Undo first
 * removes the player's entries from the listener's lines and recording maps and then calls
 * UndoManager.
 */
package de.Bravizo.Commands;

import de.Bravizo.Commands.Listener.FreelineListener;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Itemstacks;
import de.Bravizo.Methods.StringFetcher;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fl implements CommandExecutor {

	// Fl - Freeline tool

	private String command = "Fl";
	/**
	 * Keyed by player name. A value such as "1:0" comes from the first stack parsed from the
	 * argument, and a player with no key has no block chosen.
	 */
	public static HashMap<String, String> mat = new HashMap<String, String>();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase(command)) {
			if (sender.hasPermission(Variables.permission + command)) {
				// While the alpha flag is set, only the alpha message is sent, even when the
				// permission and the config switch allow the command.
				if(Variables.isAlpha){
					sender.sendMessage(Messages.get(sender,"alpha"));
				}else
				if (Files.getConfig().isEnabled("Command." + command)) {
					command(sender, cmd, label, args);
				}
			} else {
				sender.sendMessage(Messages.get(sender,"noPermission"));
			}
			// The method returns true for every call with this command name, denied ones included,
			// so Bukkit never prints the usage text for them.
			return true;
		}
		return false;
	}

	public void command(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (args.length == 0) {
				mat.remove(p.getName());
				// If the hand already holds something, the rod goes into the inventory so the held
				// item is kept; an empty hand receives the rod directly.
				if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
					p.getInventory().addItem(Itemstacks.create(Material.BLAZE_ROD, 1, 0, null, 0, "§3Freeline", "§7click to start"));
				} else {
					p.getInventory().setItemInMainHand(Itemstacks.create(Material.BLAZE_ROD, 1, 0, null, 0, "§3Freeline", "§7click to start"));
				}
				p.sendMessage(Messages.get(p,"getFreeline"));
			} else if (args.length == 1) {
				if(args[0].equalsIgnoreCase("undo") || args[0].equalsIgnoreCase("u")) {
					FreelineListener.lines.remove(p.getName());
					FreelineListener.recording.remove(p.getName());
					UndoManager.undo(p);
				} else if (!args[0].equalsIgnoreCase("help")) {
					// Both id and data are read from index 0 of the parsed list. For example, an
					// argument that parses to a stack with durability 0 is stored as its type id
					// followed by ":0".
					int id = StringFetcher.argsToStacks(args[0],true).get(0).getTypeId();
					int data = StringFetcher.argsToStacks(args[0],true).get(0).getDurability();
					mat.put(p.getName(), ""+id + ":"+ data);
					if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
						p.getInventory().addItem(Itemstacks.create(Material.BLAZE_ROD, 1, 0, null, 0, "§3Freeline", "§7click to start"));
					} else {
						p.getInventory().setItemInMainHand(Itemstacks.create(Material.BLAZE_ROD, 1, 0, null, 0, "§3Freeline", "§7click to start"));
					}
					p.sendMessage(Messages.get(p,"getFreeline"));
				}
				//Help
				if (args[0].equalsIgnoreCase("help")) {
					CustomHelp.helpFl(p);
				}
			} else {
				// Two or more arguments only send the usage hint.
				p.sendMessage(Messages.get(p,"prefix") + "/fl help");
			}

		} else {
			sender.sendMessage(Messages.get(sender,"noConsole"));
		}
	}
}
