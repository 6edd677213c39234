/*
 * Bukkit command handler that switches the player's message language between "en" and "de".
 * onCommand checks the command name, the permission and the config switch before calling command.
 * command reads the stored language from the player's user file and writes the other one back. A
 * single "help" word shows the help page, and any other input sends the usage hint.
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

public class Ln implements CommandExecutor {

	// Ln - change the Language of the User

	private String command = "Ln";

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

				// The comparison ignores case, and any stored value other than "en", whether "de"
				// or some other code, is switched to "en".
				if (Files.getUsers(p.getName()).getLanguage(p.getName()).equalsIgnoreCase("en")) {
					Files.getUsers(p.getName()).setLanguage(p.getName(), "de");
					// The confirmation is fetched right after setLanguage, so it is looked up for
					// the player with the new language stored.
					p.sendMessage(Messages.get(p,"changeLanguage") + "de");
				} else {
					Files.getUsers(p.getName()).setLanguage(p.getName(), "en");
					p.sendMessage(Messages.get(p,"changeLanguage") + "en");
				}
			} else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("help")) {
					CustomHelp.helpLn(p);
				}else {
					p.sendMessage(Messages.get(p,"prefix") + "/ln help");

				}
			} else {
				p.sendMessage(Messages.get(p,"prefix") + "/ln help");
			}
		} else {
			sender.sendMessage(Messages.get(sender,"noConsole"));
		}
	}
}
