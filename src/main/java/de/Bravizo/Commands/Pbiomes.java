/*
 * Opens the biome selection inventory for a player who runs the command with no arguments, or
 * shows help. onCommand does the shared name, permission and config checks and then calls command.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Inventories.PbiomeInventory;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pbiomes implements CommandExecutor{

	/**
	 * Doubles as the permission suffix and the "Command.Pbiomes" config key.
	 */
	private String command = "Pbiomes";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// True is returned for a matching name even when the config switch is off and nothing
		// runs.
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
			// Only an empty argument list opens the inventory; other input gets the usage hint or
			// help.
			if (args.length == 0){
				PbiomeInventory.open(p);
			}else if (args.length == 1){
				if (args[0].equalsIgnoreCase("help")){
					CustomHelp.helpPbiomes(p);
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/pbiomes");
				}
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/pbiomes");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
