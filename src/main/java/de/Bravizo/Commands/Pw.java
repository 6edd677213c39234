/*
 * Toggles a player's particle wand flag in that player's user file, or shows help. onCommand adds
 * an alpha gate ahead of the config switch, then calls command.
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

public class Pw implements CommandExecutor{

	/**
	 * Also the permission suffix and the "Command.Pw" config key.
	 */
	private String command = "Pw";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase(command)){
			if (sender.hasPermission(Variables.permission + command)){
				// While Variables.isAlpha is set, permitted senders only get the alpha message and
				// the config switch is never consulted.
				if (Variables.isAlpha){
					sender.sendMessage(Messages.get(sender, "alpha"));
				}else{
					if (Files.getConfig().isEnabled("Command." + command)){
						command(sender, cmd, label, args);
					}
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
				// The stored flag is read first only to pick the message; both branches flip it
				// with switchCase, so the text shows the new state: enabled before means Off
				// after.
				if (Files.getUsers(p.getName()).isEnabled(p.getName(), "Particlewand")){
					Files.getUsers(p.getName()).switchCase(p.getName(), "Particlewand");
					p.sendMessage(Messages.get(p, "particleWand") + "§cOff");
				}else{
					Files.getUsers(p.getName()).switchCase(p.getName(), "Particlewand");
					p.sendMessage(Messages.get(p, "particleWand") + "§aOn");
				}
			}else if (args.length == 1){
				if (args[0].equalsIgnoreCase("help")){
					CustomHelp.helpPw(p);
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/pw help");
				}
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/pw help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
