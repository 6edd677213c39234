/*
 * Handles the move command for players: an integer argument is turned into one or two chat
 * commands that shift by that amount in the direction the player faces. onCommand checks the
 * command name, permission and config switch, and then hands off to command, which reads
 * Directions.getAdvanced and picks the axis letters.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Directions;
import de.Bravizo.Methods.StringFetcher;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Move implements CommandExecutor{
	
	/**
	 * Used both as the command name to match and as the suffix of the permission node and the
	 * "Command." config key, so for "Move" the key is "Command.Move".
	 */
	private String command = "Move";
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returns true for a matching name even when the command is disabled in config, so a
		// disabled command does nothing and sends no message.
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
			// Only exactly one argument is valid: either an integer distance or "help".
			if (args.length == 1){
				if (StringFetcher.isInteger(args[0])){
					// Each branch calls Directions.getAdvanced again; a value outside the eight
					// listed ones sends nothing.
					if (Directions.getAdvanced(p).equalsIgnoreCase("N")){
						// p.chat with a leading slash runs the text as a command in the player's
						// name, so "/move 5" facing N becomes "//move 5 n -s".
						p.chat("//move " + args[0] + " n -s");
					}else if(Directions.getAdvanced(p).equalsIgnoreCase("E")){
						p.chat("//move " + args[0] + " e -s");
					}else if(Directions.getAdvanced(p).equalsIgnoreCase("S")){
						p.chat("//move " + args[0] + " s -s");
					}else if(Directions.getAdvanced(p).equalsIgnoreCase("W")){
						p.chat("//move " + args[0] + " w -s");
					}else if(Directions.getAdvanced(p).equalsIgnoreCase("NE")){
						// A diagonal is sent as two moves, each by the full amount: facing NE,
						// "/move 5" sends "//move 5 n -s" and then "//move 5 e -s".
						p.chat("//move " + args[0] + " n -s");
						p.chat("//move " + args[0] + " e -s");
					}else if(Directions.getAdvanced(p).equalsIgnoreCase("SE")){
						p.chat("//move " + args[0] + " s -s");
						p.chat("//move " + args[0] + " e -s");
					}else if(Directions.getAdvanced(p).equalsIgnoreCase("SW")){
						p.chat("//move " + args[0] + " s -s");
						p.chat("//move " + args[0] + " w -s");
					}else if(Directions.getAdvanced(p).equalsIgnoreCase("NW")){
						p.chat("//move " + args[0] + " n -s");
						p.chat("//move " + args[0] + " w -s");
					}
				}else if (args[0].equalsIgnoreCase("help")){
					CustomHelp.helpMove(p);
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/move help");
				}
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/move help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
