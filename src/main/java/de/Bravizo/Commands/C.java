/*
 * Manages per-player saved command shortcuts, gated by permission and the Command.C config switch.
 * "/c <name> <command...>" stores a command under an alphanumeric name. "/c list" prints every
 * stored name with its command. "/c <name>" replays the stored command by making the player chat
 * it behind a "/pwt " prefix. All data is read and written through Files.getUsers, keyed by player
 * name.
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

public class C implements CommandExecutor{

	//***********---------------- COMMANDS DATABASE ----------------***********//

	private String command = "C"; 

	//***********---------------- COMMAND EXECUTOR ----------------***********//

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
			 * /c <Name>
			 */
			if(args.length == 1){
				if(args[0].equalsIgnoreCase("list")){
					p.sendMessage("");
					p.sendMessage(CustomHelp.top);
					// An entry that contains the localized noCommands text is printed on its own,
					// without looking up a stored command for it.
					for(String commands: Files.getUsers(p.getName()).getCommandNames(p.getName())){
						if(!commands.contains(Messages.get(p, "noCommands"))){
							p.sendMessage("§8┃ §3" + commands + " §7➟ §6" + Files.getUsers(p.getName()).getCommand(p.getName(), commands));
						}else{
							p.sendMessage("§8┃ §3" + commands);
						}
					}
					p.sendMessage(CustomHelp.bottom);
				}else if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpC(p);
				}else{
					// A lookup result containing the localized noCommands text is treated as "no
					// such shortcut".
					if(!Files.getUsers(p.getName()).getCommand(p.getName(), args[0]).contains(Messages.get(p, "noCommands"))){
						// Only stored values starting with "/" are replayed. Any other stored
						// value is skipped without a message.
						if(Files.getUsers(p.getName()).getCommand(p.getName(), args[0]).startsWith("/")){
							p.chat("/pwt " + Files.getUsers(p.getName()).getCommand(p.getName(), args[0]));
						}
					}else{
						p.sendMessage(Messages.get(p, "notFoundCommands"));
					}							
				}
			}else if(args.length >= 2){
				// "list" is refused as a name, because "/c list" would always show the list
				// instead of running it.
				if(!args[0].equalsIgnoreCase("list")){
					String command = "";
					// Joins every argument after the name, each followed by a space. For example,
					// "/c home /tp 0 64 0" stores "/tp 0 64 0 ", trailing space included.
					for(int i = 1;i < args.length;i++){
						command = command + args[i] + " ";
					}						
					// Only the first word after the name has to start with "/".
					if(command.startsWith("/")){
						if(StringFetcher.isAlphaNumeric(args[0])){
							Files.getUsers(p.getName()).addCommand(p.getName(), args[0], command);
							p.sendMessage(Variables.prefix + "§3" + args[0] + "§7: §6" + command + " §asaved!");
						}else{
							p.sendMessage(Messages.get(p, "alphaNumeric"));
						}
					}else{
						p.sendMessage(Messages.get(p, "failCommands"));
					}			
				}else{
					p.sendMessage(Messages.get(p, "alreadyCommands"));
				}
			}else{
				// Reached only with zero arguments.
				p.sendMessage(Messages.get(p, "prefix") + "/c help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}	
	}
}
