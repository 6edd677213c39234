/*
 * Bukkit command handler that toggles the player's "Lineswop" setting. onCommand checks the
 * command name and the permission, then the "UseLineSwop" config key rather than a "Command." key.
 * command reads the setting from the player's user file, flips it with switchCase, saves the file
 * and reports the new state.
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

public class Lineswop implements CommandExecutor {

	// Lineswop - toggle the lineswop mode of the user

	private String command = "Lineswop";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase(command)) {
			if (sender.hasPermission(Variables.permission + command)) {
				// When this key is off, a sender with the permission gets no reply at all, because
				// onCommand still returns true.
				if (Files.getConfig().isEnabled("UseLineSwop")) {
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
				// The reply follows the value read before the flip: if the setting is on now, the
				// player is told Off.
				if (Files.getUsers(p.getName()).isEnabled(p.getName(), "Lineswop")) {
					Files.getUsers(p.getName()).switchCase(p.getName(), "Lineswop");
					// The save call right after switchCase writes the new value to the user file
					// immediately.
					Files.getUsers(p.getName()).save(p.getName());
					p.sendMessage(Messages.get(p,"lineSwop") + "§cOff");
				} else {
					Files.getUsers(p.getName()).switchCase(p.getName(), "Lineswop");
					Files.getUsers(p.getName()).save(p.getName());
					p.sendMessage(Messages.get(p,"lineSwop") + "§aOn");
				}
			} else if (args.length == 1) {
				//Help
				if (args[0].equalsIgnoreCase("help")) {
					CustomHelp.helpLineswop(p);
				}else {
					p.sendMessage(Messages.get(p,"prefix") + "/lineswop help");

				}
			} else {
				p.sendMessage(Messages.get(p,"prefix") + "/lineswop help");
			}
		} else {
			sender.sendMessage(Messages.get(sender,"noConsole"));
		}
	}
}
