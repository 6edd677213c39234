/*
 * Runs the back command: once the permission node and the UseBackSystem config switch both pass, a
 * player is teleported to the location stored under their name in the shared static map. Nothing
 * in this class writes to that map, so the target must be put there from elsewhere. A lone help
 * argument shows the custom help page.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Back implements CommandExecutor{

	//***********---------------- COMMANDS DATABASE ----------------***********//

	private String command = "Back";

	//***********---------------- DATA ----------------***********//

	public static HashMap<String, Location> back = new HashMap<String, Location>();

	//***********---------------- COMMAND EXECUTOR ----------------***********//

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase(command)){
			if(sender.hasPermission(Variables.permission + command)){
				if(Files.getConfig().isEnabled("UseBackSystem")){
					command(sender, cmd, label, args);
				}
			}else{
				sender.sendMessage(Messages.get(sender, "noPermission"));
			}
			// Returns true for this command even when the feature switch is off, in which case the
			// sender gets no message at all.
			return true;
		}else{
			return false;
		}
	}

	//***********---------------- COMMAND ----------------***********//

	public void command(CommandSender sender, Command cmd, String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;

			// Two or more arguments match neither branch and are silently ignored.
			if(args.length == 0){
				if(back.containsKey(p.getName())){
					p.teleport(back.get(p.getName()));
					p.sendMessage(Messages.get(p, "sucTeleported"));
				}else{
					p.sendMessage(Messages.get(p, "notTeleported"));
				}
			}else if(args.length == 1){
				if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpBack(p);
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/back help");
				}
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}
}
