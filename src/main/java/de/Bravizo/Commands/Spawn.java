/*
 * Handles /spawn, which teleports the player to the spawn Setspawn stored for their current world.
 * It looks the spawn up with the false flag and the world name.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {
	
	private String command = "Spawn";
	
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
	
	public void command(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
	    {
			sender.sendMessage(Messages.get(sender, "noConsole"));
	    } else {
	    	Player p = (Player) sender;
	    	if (args.length == 0) {
	    		// getLoc is called once here to test for null and again below to teleport. With no
	    		// stored spawn, the player is sent to x 0, y 80, z 0 of the current world and
	    		// receives noSpawn instead of sucSpawn.
	    		if (Files.getLocationz().getLoc(false, p.getWorld().getName()) == null) {
	    			p.teleport(new Location(p.getWorld(), 0, 80, 0));
	    			p.sendMessage(Messages.get(p, "noSpawn"));
	    		} else {
	    			p.teleport(Files.getLocationz().getLoc(false, p.getWorld().getName()));
		    		p.sendMessage(Messages.get(p, "sucSpawn"));
	    		}
	    	} else if (args.length == 1) {
		    	// Any single argument other than help, and any longer input, gets the help hint.
		    	if (args[0].equalsIgnoreCase("help")) {
	    			CustomHelp.helpSpawn(p);
	    		} else
	    			p.sendMessage(Messages.get(p, "prefix") + "/spawn help");
		    } else {
		    	p.sendMessage(Messages.get(p, "prefix") + "/spawn help");
		    }
	    }
	}
	
}
