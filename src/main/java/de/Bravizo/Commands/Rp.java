/*
 * Handles /rp, which reads the block the player is looking at and calls RpSimple.replace with that
 * block's id and data, the number from the first argument, and a replacement id and data.
 * onCommand checks the command name, the permission node and the config switch, then hands off to
 * command, which branches on the argument count. The replacement comes either from the main-hand
 * item or from a block string parsed by StringFetcher.argsToStacks. A trailing #ignore,
 * #ignore[all] or #trees token is passed through to RpSimple.replace as its last argument.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.BlockChangeManager;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Replace.RpSimple;
import de.Bravizo.Methods.StringFetcher;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rp implements CommandExecutor {
	
	/**
	 * Used both to match the command name and to build the permission node and config key, so /rp
	 * needs Variables.permission + "Rp" and an enabled Command.Rp entry.
	 */
	private String command = "Rp";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false for any other command name tells Bukkit the call was not handled. Every
		// path inside returns true, so no usage text is printed, even when the command is disabled
		// in config and nothing happens.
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
	
	/**
	 * Branches on argument count: one argument (a number or help), two (a number plus a flag or a
	 * block string), or three (a number, a block string and #ignore). Any other count, and
	 * unmatched three-argument input, gets no reply.
	 */
	public void command(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
	    {
			sender.sendMessage(Messages.get(sender, "noConsole"));
	    } else {
	    	Player p = (Player) sender;
	    	// With one argument the replacement is the main-hand item; e.g. /rp 5 while holding
	    	// stone passes 5 with stone's id and data.
	    	if (args.length == 1) {
	    		if (StringFetcher.isInteger(args[0])) {
	    			// The empty-hand check comes first because the held item's type id and
	    			// durability are read further down.
	    			if (p.getInventory().getItemInMainHand() == null || p.getInventory().getItemInMainHand().getType() == Material.AIR) {
	    				p.sendMessage(Messages.get(p, "noBlockRange"));
	    				return;
	    			}
	    			
	    			// A null transparent set makes only air see-through, so the ray stops at the
	    			// first non-air block up to 150 blocks away. If only air is in reach, the
	    			// command ends without a message.
	    			Block b = p.getTargetBlock((Set<Material>) null, 150);
	    			if (b == null || b.getType() == Material.AIR) {
	    				return;
	    			}
	    			
	    			// item and data describe the targeted block; replaceItem and replaceData come
	    			// from the held item.
	    			int    item    = b.getTypeId();
	    			byte   data    = b.getData();
	    			int    replaceItem = p.getInventory().getItemInMainHand().getTypeId();
	    			// Durability is a short narrowed to a byte, so only values up to 127 keep
	    			// their number.
	    			byte   replaceData = (byte) p.getInventory().getItemInMainHand().getDurability();
	    			
	    			if (!p.getInventory().getItemInMainHand().getType().isBlock()) {
	    				p.sendMessage(Messages.get(p, "noBlockRange"));
	    			} else {
	    				// Holding a sponge with durability 1 switches the replacement to the block
	    				// that BlockChangeManager.getBlockInHand returns for this player.
	    				if (p.getInventory().getItemInMainHand().getType() == Material.SPONGE && p.getInventory().getItemInMainHand().getDurability() == 1) {
	    					replaceItem = BlockChangeManager.getBlockInHand(p).getTypeId();
	    					replaceData = (byte) BlockChangeManager.getBlockInHand(p).getDurability();
	    				}
	    				
    					UndoManager.countUndo(p);
	    				// The final null means no flag token reaches the replace.
	    				RpSimple.replace(p, b.getLocation(), Integer.parseInt(args[0]), item, data, replaceItem, replaceData, null);
	    			}
	    		} else if (args[0].equalsIgnoreCase("help")) {
	    			CustomHelp.helpRp(p);
	    		} else
	    			p.sendMessage(Messages.get(p, "prefix") + "/rp help");
	    	} else if (args.length == 2) {
	    		if (StringFetcher.isInteger(args[0])) {
	    			// #ignore and #ignore[all], matched in any case, take the same path as the
	    			// one-argument form but hand the token as typed to RpSimple.replace.
	    			if (args[1].equalsIgnoreCase("#ignore") || args[1].equalsIgnoreCase("#ignore[all]")) {
		    			if (p.getInventory().getItemInMainHand() == null || p.getInventory().getItemInMainHand().getType() == Material.AIR) {
		    				p.sendMessage(Messages.get(p, "noBlockRange"));
		    				return;
		    			}
		    			
		    			Block b = p.getTargetBlock((Set<Material>) null, 150);
		    			if (b == null || b.getType() == Material.AIR) {
		    				return;
		    			}
		    			
		    			int    item    = b.getTypeId();
		    			byte   data    = b.getData();
		    			int    replaceItem = p.getInventory().getItemInMainHand().getTypeId();
		    			byte   replaceData = (byte) p.getInventory().getItemInMainHand().getDurability();
		    			
		    			if (!p.getInventory().getItemInMainHand().getType().isBlock()) {
		    				p.sendMessage(Messages.get(p, "noBlockRange"));
		    			} else {
		    				if (p.getInventory().getItemInMainHand().getType() == Material.SPONGE && p.getInventory().getItemInMainHand().getDurability() == 1) {
		    					replaceItem = BlockChangeManager.getBlockInHand(p).getTypeId();
		    					replaceData = (byte) BlockChangeManager.getBlockInHand(p).getDurability();
		    				}
		    					
	    					UndoManager.countUndo(p);
		    				RpSimple.replace(p, b.getLocation(), Integer.parseInt(args[0]), item, data, replaceItem, replaceData, args[1]);
		    			}
	    			} else if (args[1].contains("#trees")) {
	    				
	    				// Any second argument that contains #trees, including longer tokens, is
	    				// handed whole to RpSimple.replace along with the held block.
	    				Block b = p.getTargetBlock((Set<Material>) null, 150);
		    			if (b == null || b.getType() == Material.AIR) {
		    				return;
		    			}
		    			
		    			int    item    = b.getTypeId();
		    			byte   data    = b.getData();
		    			int    replaceItem = p.getInventory().getItemInMainHand().getTypeId();
		    			byte   replaceData = (byte) p.getInventory().getItemInMainHand().getDurability();

		    			if (!p.getInventory().getItemInMainHand().getType().isBlock()) {
		    				p.sendMessage(Messages.get(p, "noBlockRange"));
		    			} else {
		    				if (p.getInventory().getItemInMainHand().getType() == Material.SPONGE && p.getInventory().getItemInMainHand().getDurability() == 1) {
		    					replaceItem = BlockChangeManager.getBlockInHand(p).getTypeId();
		    					replaceData = (byte) BlockChangeManager.getBlockInHand(p).getDurability();
		    				}
		    				
		    				RpSimple.replace(p, b.getLocation(), Integer.parseInt(args[0]), item, data, replaceItem, replaceData, args[1]);
		    			}
	    				
	    			} else {
	    				// Any other second argument is read as a block string. Only the first
	    				// stack returned is used, and its type and durability become the
	    				// replacement, so the held item plays no part here.
	    				Material mat = StringFetcher.argsToStacks(args[1], true).get(0).getType();
		    			byte     data = (byte) StringFetcher.argsToStacks(args[1], true).get(0).getDurability();
		    			
		    			// A non-block material, such as an item name, gets the help hint instead
		    			// of a replace.
		    			if (mat.isBlock()) {
		    				Block b = p.getTargetBlock((Set<Material>) null, 150);
			    			if (b == null || b.getType() == Material.AIR) {
			    				return;
			    			}
			    			
			    			int    item = b.getType().getId();
			    			byte   idata = b.getData();
			    			
		    				UndoManager.countUndo(p);
			    			RpSimple.replace(p, b.getLocation(), Integer.parseInt(args[0]), item, idata, mat.getId(), data, null);
			    		} else {
			    			p.sendMessage(Messages.get(p, "prefix") + "/rp help");
			    		}
	    			}
	    		}
	    	} else if (args.length == 3) {
	    		// Three arguments only act when the last one is #ignore. The middle block string
	    		// is handled as in the two-argument form, and the flag is always passed as
	    		// lowercase "#ignore", whatever case was typed.
	    		if (StringFetcher.isInteger(args[0]))
	    			if (args[2].equalsIgnoreCase("#ignore")) {
	    				Material mat = StringFetcher.argsToStacks(args[1], true).get(0).getType();
		    			byte     data = (byte) StringFetcher.argsToStacks(args[1], true).get(0).getDurability();
		    			
		    			if (mat.isBlock()) {
		    				Block b = p.getTargetBlock((Set<Material>) null, 150);
			    			if (b == null || b.getType() == Material.AIR) {
			    				return;
			    			}
			    			
			    			int    item = b.getType().getId();
			    			byte   idata = b.getData();
			    			
		    				UndoManager.countUndo(p);
			    			RpSimple.replace(p, b.getLocation(), Integer.parseInt(args[0]), item, idata, mat.getId(), data, "#ignore");
			    		} else {
			    			p.sendMessage(Messages.get(p, "prefix") + "/rp help");
			    		}
	    			}
	    	}
	    }
	}
	
}
