/*
 * Bukkit command handler that flips the player's "Ids" setting in the player's user file.
 * onCommand checks the command name, the permission and the config switch. command reads the
 * current value, calls switchCase to invert it and reports the new state. A single "help" word
 * shows the help page.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ids implements CommandExecutor {

	// Ids - toggle the Ids setting of the user

	private String command = "Ids";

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
				// The message is chosen from the value read before switching, so a setting that is
				// on now reports Off, which is its state after the flip.
				if (Files.getUsers(p.getName()).isEnabled(p.getName(), "Ids")) {
					Files.getUsers(p.getName()).switchCase(p.getName(), "Ids");
					p.sendMessage(Messages.get(p,"sendIds") + "§cOff");
				} else {
					Files.getUsers(p.getName()).switchCase(p.getName(), "Ids");
					p.sendMessage(Messages.get(p,"sendIds") + "§aOn");
				}
			} else if (args.length == 1) {
				//Help
				if (args[0].equalsIgnoreCase("help")) {
					CustomHelp.helpIds(p);
				}else {
					p.sendMessage(Messages.get(p,"prefix") + "/ids help");

				}
			}
		} else {
			sender.sendMessage(Messages.get(sender,"noConsole"));
		}
	}
}
