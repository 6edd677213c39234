/*
 * Runs the plant undo for the calling player when given no arguments, or shows help. onCommand
 * does the shared name, permission and config checks before command runs.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.CustomHelp;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pu implements CommandExecutor{
	
	/**
	 * Also the permission suffix and the "Command.Pu" config key.
	 */
	private String command = "Pu";

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returns true for a matching name even when disabled, so nothing is shown in that case.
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
			// Passes the player to the same UndoManager.undo used by "/plants undo".
			if (args.length == 0){
				UndoManager.undo(p);
			}else if (args.length == 1){
				if (args[0].equalsIgnoreCase("help")){
					CustomHelp.helpPu(p);
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/pu help");
				}
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/pu help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}
}
