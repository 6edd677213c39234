/*
 * Teleports a player to a named warp or lists every warp with its world, both through
 * Files.getLocationz(). onCommand accepts the two command names, checks the shared "Warp"
 * permission and config flag, then command picks the branch by command name and argument count.
 * Console senders get noConsole and wrong argument counts get a usage line.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /warp <name> (teleport to a warp set with /setwarp) and /warps (list of the warps).
 * Both share the permission and the config flag of "Warp".
 */
public class Warp implements CommandExecutor {
	
	private String command = "Warp";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase(command) || cmd.getName().equalsIgnoreCase(command + "s")) {
			if (sender.hasPermission(Variables.permission + command)) {
				// With the flag off nothing is sent, yet true is still returned, so Bukkit prints
				// no usage text either.
				if (Files.getConfig().isEnabled("Command." + command))
					command(sender, cmd, label, args);
			} else
				sender.sendMessage(Messages.get(sender, "noPermission"));
			// True for every matched name, including refused ones, so Bukkit never adds its own
			// usage message.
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
	    	// The branch goes by the command name, not the label, so an alias of /warps still gets
	    	// the list.
	    	if (cmd.getName().equalsIgnoreCase("warps")) {
	    		// /warps lists every warp with its world
	    		if (args.length == 0) {
	    			ArrayList<String> warps = Files.getLocationz().getWarps();
	    			if (warps.isEmpty()) {
	    				p.sendMessage(Messages.get(p, "failWarp"));
	    			} else {
	    				p.sendMessage("");
	    				p.sendMessage(CustomHelp.top);
	    				for (String warp : warps) {
	    					p.sendMessage("§8┃ §3" + warp + " §7➟ §6" + Files.getLocationz().getWarpWorld(warp));
	    				}
	    				p.sendMessage(CustomHelp.bottom);
	    			}
	    		} else {
	    			p.sendMessage(Messages.get(p, "prefix") + "/warps");
	    		}
	    	} else {
	    		// /warp <name>; BackListener records the location left for /back
	    		if (args.length == 1) {
	    			Location loc = Files.getLocationz().getLoc(true, args[0]);
	    			if (loc == null) {
	    				p.sendMessage(Messages.get(p, "noWarp"));
	    			} else {
	    				p.teleport(loc);
	    				p.sendMessage(Messages.get(p, "sucWarp") + args[0]);
	    			}
	    		} else {
	    			p.sendMessage(Messages.get(p, "prefix") + "/warp <name>");
	    		}
	    	}
	    }
	}
}
