/*
 * Fills outward from the block under a player's feet with a chosen material and data value through
 * SurroundManager.searchNextBlock. With one argument the material comes from the text, but only
 * when the player stands on a lapis block. With no argument it comes from the held item. onCommand
 * gates the call by command name, permission and config switch.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.SurroundManager;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.StringFetcher;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Surround implements CommandExecutor{
	
	private String command = "Surround";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {

		if(cmd.getName().equalsIgnoreCase(command)){
			if(sender.hasPermission(Variables.permission + command))
				if(Files.getConfig().isEnabled("Command." + command))
					command(sender, cmd, label, args);
				else
					return true;
			else
				sender.sendMessage(Messages.get(sender, "noPermission"));
			return true;
		}
		return false;
	}
	
	@SuppressWarnings("deprecation")
	public void command(CommandSender sender, Command cmd,
			String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;
			// loc is the block one below the feet, and it is the search start in both branches.
			Location loc = p.getLocation();
			loc = loc.subtract(0, 1, 0);

			if(args.length == 1){
				if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpSurround(p);
				}
				else if(loc.getBlock().getType() == Material.LAPIS_BLOCK){
					// Only the first parsed stack counts, and its durability becomes the data
					// value.
					Material mat = StringFetcher.argsToStacks(args[0], true).get(0).getType();
					int data = StringFetcher.argsToStacks(args[0], true).get(0).getDurability();
					// Lapis block or lapis ore as the fill is dropped with no message.
					if(mat != Material.LAPIS_BLOCK && mat != Material.LAPIS_ORE){
						SurroundManager sm = new SurroundManager();
						sm.searchNextBlock(loc, mat, data);
						p.sendMessage(Messages.get(p, "setWater"));
					}
				}
				else
					p.sendMessage(Messages.get(p, "prefix"));
			}
			else if(args.length == 0){
				if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR){
					// A null set leaves only air see-through, up to 150 blocks. The block found
					// only gates the call.
					Block b = p.getTargetBlock((Set<Material>) null, 150);
					if(b != null && b.getType() != Material.AIR && b.getType().isBlock()){
						Material mat = p.getInventory().getItemInMainHand().getType();
						int data = p.getInventory().getItemInMainHand().getDurability();
						
						if(mat != Material.LAPIS_BLOCK && mat != Material.LAPIS_ORE){
							SurroundManager sm = new SurroundManager();
							sm.searchNextBlock(loc, mat, data);
							p.sendMessage(Messages.get(p, "setWater"));
						}
					}
				}
				else
					p.sendMessage(Messages.get(p, "noBlockRange"));
				
			}
			else{
				p.sendMessage(Messages.get(p, "prefix") + "/surround help");
			}
		}
		else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
