/*
 * Toggles a per-player "Cslabs" flag kept through Files.getUsers, gated by permission and the
 * UseCleverSlabs config switch. With no argument, the flag is flipped and the new state is
 * reported. "help" shows the help page, and any other first argument gets a usage hint.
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

public class Cslabs implements CommandExecutor{

	//***********---------------- COMMANDS DATABASE ----------------***********//

	private String command = "Cslabs";

	//***********---------------- COMMAND EXECUTOR ----------------***********//

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase(command)){
			if(sender.hasPermission(Variables.permission + command)){
				if(Files.getConfig().isEnabled("UseCleverSlabs")){
					command(sender, cmd, label, args);
				}
			}else{
				sender.sendMessage(Messages.get(sender, "noPermission"));
			}
			return true;
		}else{
			return false;
		}
	}

	//***********---------------- COMMAND ----------------***********//

	public void command(CommandSender sender, Command cmd, String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;

			/*
			 * /Cslabs toggles clever slabs
			 */
			if(args.length == 0){
				// switchCase flips the flag either way. The current value is checked only to pick
				// the Off or On message.
				if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Cslabs")){
					Files.getUsers(p.getName()).switchCase(p.getName(), "Cslabs");
					p.sendMessage(Messages.get(p,"cSlabs") + "§cOff");
				}else{
					Files.getUsers(p.getName()).switchCase(p.getName(), "Cslabs");
					p.sendMessage(Messages.get(p,"cSlabs") + "§aOn");
				}
			}else if(args[0].equalsIgnoreCase("help")){
				CustomHelp.helpCslabs(p);
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/cslabs help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}
}
