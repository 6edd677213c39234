/*
 * Bukkit command handler that gives a player head named after the single argument. onCommand
 * checks the command name, the permission and the config switch before calling command. command
 * either shows help or builds the head through Itemstacks.createHead, using the argument as both
 * the owner name and the display text. Any other argument count only returns the usage hint.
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

public class Head implements CommandExecutor {

	// Head - give player heads

	private String command = "Head";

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
			// With no argument there is no name to build a head from, so that case also falls
			// through to the usage hint.
			if (args.length == 1) {
				//Help
				if (args[0].equalsIgnoreCase("help")){
					CustomHelp.helpHead(p);
				}else {
					// If the hand is occupied, the head goes into the inventory; an empty hand
					// receives it directly.
					if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
						// For example, "/head Alex" gives one head with the display name "§3Alex"
						// and the lore line "§7BravizoHeads".
						p.getInventory().addItem(Itemstacks.createHead(args[0], 1, "§3" + args[0], "§7BravizoHeads"));
					} else {
						p.getInventory().setItemInMainHand(Itemstacks.createHead(args[0], 1, "§3" + args[0], "§7BravizoHeads"));
					}
					p.sendMessage(Messages.get(p,"getHead") + args[0]);
				}
			} else {
				p.sendMessage(Messages.get(p,"prefix") + "/head help");
			}
		} else {
			sender.sendMessage(Messages.get(sender,"noConsole"));
		}
	}
}
