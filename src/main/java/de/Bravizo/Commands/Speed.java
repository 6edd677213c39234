/*
 * Handles /speed. With no argument it hands out a sugar item named Speedtool built by
 * Itemstacks.create. With a number it sets the player's fly speed and shows the value in the
 * action bar through Actionbar.sendActionBar.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Itemstacks;
import de.Bravizo.Methods.StringFetcher;
import de.Bravizo.Packets.Actionbar;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Speed implements CommandExecutor {
	
	private String command = "Speed";
	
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
	    		// If the main hand is occupied, the tool is added to the inventory instead of
	    		// replacing the held item. Bukkit's addItem leaves it out when the inventory has
	    		// no room.
	    		if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
	    			p.getInventory().addItem(Itemstacks.create(Material.SUGAR, 1, 0, null, 0, "§3Speedtool", "§7rightlick to get §efaster#§7leftclick to get §eslower"));
	    		} else {
	    			p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR, 1, 0, null, 0, "§3Speedtool", "§7rightlick to get §efaster#§7leftclick to get §eslower"));
	    		}
				p.sendMessage(Messages.get(p, "getSpeed"));
	    	} else if (args.length == 1) {
		    	if (args[0].equalsIgnoreCase("help")) {
	    			CustomHelp.helpSpeed(p);
	    		} else if (StringFetcher.isInteger(args[0])) {
	    			// Numbers 1 to 9 map to tenths; e.g. /speed 3 gives 3 / 10.0 = 0.3, shown as
	    			// "Speed: 0.3" and set as fly speed 0.3. Dividing by 10.0 rather than 10 keeps
	    			// the fraction, since integer division would give 0.
	    			if (Integer.parseInt(args[0]) >= 1 && Integer.parseInt(args[0]) <= 9) {
	    				double percentage = Integer.parseInt(args[0]) / 10.0;
		    			Actionbar.sendActionBar(p, "§3Speed§7: §e" + percentage);
						// Only fly speed is changed; walk speed stays as it was.
						p.setFlySpeed((float) percentage);
					} else if (Integer.parseInt(args[0]) > 9) {
						Actionbar.sendActionBar(p, "§3Speed§7: §eMaximum");
		    			p.setFlySpeed(1);
					} else {
						// Zero and negative numbers get the help hint instead of a speed change.
						p.sendMessage(Messages.get(p, "prefix") + "/speed help");
					}
		    	} else
		    		p.sendMessage(Messages.get(p, "prefix") + "/speed help");
	    	} else {
	    		p.sendMessage(Messages.get(p, "prefix") + "/speed help");
	    	}
	    }
	}
}
