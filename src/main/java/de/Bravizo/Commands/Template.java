/*
 * Skeleton command with the same name, permission and config gate in onCommand. A player gets the
 * bare prefix with no arguments, CustomHelp.helpBack for "help", and a usage hint naming /xxxxx
 * otherwise. Console senders get noConsole.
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

public class Template implements CommandExecutor{
	
	private String command = "Template";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {

		// A false return happens only for a different command name.
		if(cmd.getName().equalsIgnoreCase(command)){
			if(sender.hasPermission(Variables.permission + command))
				if(Files.getConfig().isEnabled("Command." + command))
					command(sender, cmd, label, args);
				else
					return true;
			else
				sender.sendMessage(Messages.get(sender, "noPermission"));
			return true;
		}
		return false;
	}
	
	public void command(CommandSender sender, Command cmd,
			String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;
			
			if(args.length == 0){
				p.sendMessage(Messages.get(p, "prefix"));
			}
			else if(args.length == 1){
				if(args[0].equalsIgnoreCase("help")){
					// The help shown here is the one for the Back command.
					CustomHelp.helpBack(p);
				}
				else
					p.sendMessage(Messages.get(p, "prefix") + "/xxxxx help");
			}
			else{
				p.sendMessage(Messages.get(p, "prefix") + "/xxxxx help");
			}
		}
		else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
