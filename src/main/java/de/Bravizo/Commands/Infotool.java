/*
 * Bukkit command handler that gives the player a bone named Infotool. onCommand checks the command
 * name, the permission and the config switch before calling command. command gives the tool when
 * there are no arguments and shows help for a single "help" word; every other input only returns
 * the usage hint.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Itemstacks;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Infotool implements CommandExecutor {

	// Infotool - give the info tool

	private String command = "Infotool";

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
				// If the hand already holds something, the bone goes into the inventory; an empty
				// hand receives it directly.
				if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
					// The name "§3Infotool" and the lore "§7rightclick" are what mark this bone as
					// the tool, so the same text must be kept if anything else checks for it.
					p.getInventory().addItem(Itemstacks.create(Material.BONE, 1, 0, null, 0, "§3Infotool", "§7rightclick"));
				} else {
					p.getInventory().setItemInMainHand(Itemstacks.create(Material.BONE, 1, 0, null, 0, "§3Infotool", "§7rightclick"));
				}
				p.sendMessage(Messages.get(p,"getInfotool"));
			} else if (args.length == 1) {
				//Help
				if (args[0].equalsIgnoreCase("help")) {
					CustomHelp.helpInfotool(p);
				}else {
					p.sendMessage(Messages.get(p,"prefix") + "/infotool help");
				}
			} else {
				p.sendMessage(Messages.get(p,"prefix") + "/infotool help");
			}
		} else {
			sender.sendMessage(Messages.get(sender,"noConsole"));
		}
	}
}
