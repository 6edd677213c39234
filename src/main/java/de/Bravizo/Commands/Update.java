/*
 * Handles /update. After the base permission and the Command.Update config switch pass, a player
 * can show help, update info or plugin update feedback through UpdateFetcher. Console senders are
 * refused, and anything else gets the help hint.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.UpdateFetcher;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Update implements CommandExecutor {

	//initalizing command
	private String command = "Update";
	
	//----------------------------------------------------------------------------------------------------
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//handles sent command
		if(cmd.getName().equalsIgnoreCase(command)){        
			// True is returned for this command whether or not permission passed. A disabled
			// config switch means a silent no-op.
			if(sender.hasPermission(Variables.permission+command)) {
		    	
				//checks if the command is enabled in config
			 	if(Files.getConfig().isEnabled("Command."+command)) command(sender, cmd, label, args);
			}else sender.sendMessage(Messages.get(sender, "noPermission"));
			return true;
		}
		
		return false;
	}

	//----------------------------------------------------------------------------------------------------
	
	public void command(CommandSender sender, Command cmd, String label, String[] args) {
		

		//checks if the sender is a player
		if(sender instanceof Player){ 
			Player p = (Player) sender;  
			
			//checks if there is only 1 argument
			if(args.length == 1) {
				
				//handles 1st argument
				if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpUpdate(p);
				}else if(args[0].equalsIgnoreCase("info")){
					UpdateFetcher.sendUpdateInfo(p);
				}else if(args[0].equalsIgnoreCase("plugin")){
					UpdateFetcher.sendUpdateFeedback(p);
				}else {
					p.sendMessage(Messages.get(p, "prefix")+"/update help");
				}
			}else {
				p.sendMessage(Messages.get(p, "prefix")+"/update help");
			}
		}else sender.sendMessage(Messages.get(sender, "noConsole"));
	}	
}
