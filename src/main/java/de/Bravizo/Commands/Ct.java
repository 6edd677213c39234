/*
 * Sets a personal time of day for the player, gated by permission and the Command.Ct config
 * switch. The value is stored per user through Files.getUsers and applied immediately. A stored -1
 * stands for the normal server time, and with it the player's own time is reset.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.StringFetcher;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ct implements CommandExecutor{

	//***********---------------- COMMANDS DATABASE ----------------***********//

	private String command = "Ct";

	//***********---------------- COMMANDS EXECUTOR ----------------***********//

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase(command)){
			if(sender.hasPermission(Variables.permission + command)){
				if(Files.getConfig().isEnabled("Command." + command)){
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
			 * /Ct <Time>
			 */
			if(args.length == 0){
				// With no argument, the personal time is cleared by storing -1 and resetting the
				// client time.
				Files.getUsers(p.getName()).setTime(p.getName(), -1);
				p.sendMessage(Messages.get(p, "normalTime"));
				p.resetPlayerTime();
			}else if(args.length == 1){
				if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpCt(p);
				}else{					
					// Accepted values run from 0 to 20000 inclusive. For example, 6000 is stored
					// and applied, while -5 or 25000 both fall back to normal time.
					if(StringFetcher.isInteger(args[0])){
						if(Integer.parseInt(args[0]) < 0){
							Files.getUsers(p.getName()).setTime(p.getName(), -1);
							p.sendMessage(Messages.get(p, "normalTime"));
							p.resetPlayerTime();
						}else if(Integer.parseInt(args[0]) > 20000){
							Files.getUsers(p.getName()).setTime(p.getName(), -1);
							p.sendMessage(Messages.get(p, "normalTime"));
							p.resetPlayerTime();
						}else{
							Files.getUsers(p.getName()).setTime(p.getName(), Integer.parseInt(args[0]));
							// The "#" placeholder in the message is filled with the raw argument
							// text.
							p.sendMessage(Messages.get(p, "setTime").replace("#", args[0]));
							// Applies the value read back from storage. With relative set to
							// false, the player's time is fixed at that value instead of following
							// the server clock.
							p.setPlayerTime(Files.getUsers(p.getName()).getTime(p.getName()), false);
						}
					}else{
						p.sendMessage(Messages.get(p, "prefix") + "/ct help");
					}
				}
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/ct help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}	
	}
}
