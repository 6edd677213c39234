/*
 * Stores a per-player placement range in a static map, or clears it. onCommand applies the shared
 * name, permission and config checks and then calls command.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.StringFetcher;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Place implements CommandExecutor{
	
	private String command = "Place";
	
	/**
	 * Keyed by player name and shared by every instance; an entry stays until that player runs
	 * /place without arguments, so it survives between uses.
	 */
	public static HashMap<String, Integer> rangeList = new HashMap<String, Integer>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A matching name returns true even when the command is disabled and nothing happens.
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
			if (args.length == 1){
				if (args[0].equalsIgnoreCase("help")){
					CustomHelp.helpPlace(p);
				}else if(StringFetcher.isInteger(args[0])){
					// "/place 10" stores 10 for the player and replaces "#" in the farRange
					// message with "10".
					rangeList.put(p.getName(), Integer.parseInt(args[0]));
					p.sendMessage(Messages.get(p, "farRange").replace("#", args[0]));
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/place help");
				}
			}else if(args.length == 0){
				// No arguments removes the entry; removing a name that is not present is harmless.
				rangeList.remove(p.getName());
				p.sendMessage(Messages.get(p, "normalRange"));
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/place help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
