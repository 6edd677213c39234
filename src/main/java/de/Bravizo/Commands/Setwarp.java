/*
 * Handles /setwarp <name>, which saves the player's current location under that name through
 * Files.getLocationz().setLoc with the flag true. Spawns use the same store with false and the
 * world name as key.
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

public class Setwarp implements CommandExecutor {
	
	private String command = "Setwarp";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase(command)) {
			if (sender.hasPermission(Variables.permission + command)) {
				if (Files.getConfig().isEnabled("Command." + command))
					command(sender, cmd, label, args);
			} else
				sender.sendMessage(Messages.get(sender, "noPermission"));
			return true;
		} else
			return false;
	}

	@SuppressWarnings("deprecation")
	public void command(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
	    {
			sender.sendMessage(Messages.get(sender, "noConsole"));
	    } else {
	    	Player p = (Player) sender;
	    	if (args.length == 1) {
		    	// help is checked first, so this command cannot create a warp named help.
		    	if (args[0].equalsIgnoreCase("help")) {
	    			CustomHelp.helpSetwarp(p);
	    		} else if (StringFetcher.isAlphaNumeric(args[0])) {
	    			Files.getLocationz().setLoc(p.getLocation(), true, args[0]);
					p.sendMessage(Messages.get(p, "setWarp"));
		    	}
	    	} else {
	    		// No name, or more than one word, gets the help hint.
	    		p.sendMessage(Messages.get(p, "prefix") + "/setwarp help");
	    	}
	    }
	}
}
