/*
 * Handles the /trees command for players. It toggles a per-player rotation flag, stores a
 * per-player height offset, opens the tree list, runs undo, and saves or deletes single trees and
 * tree packages. onCommand checks the base permission and the UseTreeSystem config switch, then
 * command dispatches on the number of arguments and the first word. The three public static maps
 * are keyed by player name, so other classes can read what each player chose. A tree is captured
 * by standing on a gold or emerald block, and that block decides whether the capture windows run
 * toward positive or negative x.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Manager.Trees.TreeManager;
import de.Bravizo.Manager.Trees.TreeSession;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Itemstacks;
import de.Bravizo.Methods.StringFetcher;
import de.Bravizo.System.TreeSystem;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Trees implements CommandExecutor {

	//initalizing command and variables
	private String command = "Trees";
	/**
	 * Per-player rotation switch. A player with no entry counts as on, so the first toggle turns
	 * it off.
	 */
	public static HashMap<String, Boolean> rotation = new HashMap<String, Boolean>();
	/**
	 * Height offset set with /trees offset <n>, stored under the player's name as parsed, with no
	 * range check.
	 */
	public static HashMap<String, Integer> yOffset = new HashMap<String, Integer>();
	/**
	 * Running part number for the player's current save. create resets it to 0 and removes it when
	 * done, while package create keeps counting across calls, so successive package saves get
	 * parts 0, 1, 2 and so on.
	 */
	public static HashMap<String, Integer> packageNb = new HashMap<String, Integer>();
	
	//----------------------------------------------------------------------------------------------------
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//handles sent command
		if(cmd.getName().equalsIgnoreCase(command)){        
			// Returns true for the Trees command in every branch, so the server prints no usage
			// text. With the config switch off, the command does nothing and sends no reply.
			if(sender.hasPermission(Variables.permission+command)) {
		    	
				//checks if the command is enabled in config
			 	if(Files.getConfig().isEnabled("UseTreeSystem")){ 
					command(sender, cmd, label, args);
			 	}
			}else sender.sendMessage(Messages.get(sender, "noPermission"));
			return true;
		}
		
		// false tells the server this executor did not handle the command.
		return false;
	}

	//----------------------------------------------------------------------------------------------------
	
	public void command(CommandSender sender, Command cmd, String label, String[] args) {
		
		//checks if the sender is a player
		if(sender instanceof Player){ 
			Player p = (Player) sender;  
			
			//checks if there is only 1 argument
			if(args.length == 1) {
				
				//handles 1st argument
				if(args[0].equalsIgnoreCase("help")){
					// Each recognised word runs one action. Any other single word matches no
					// branch and gets no reply, while wrong argument counts get the help hint.
					CustomHelp.helpTrees(p);
				}else if(args[0].equalsIgnoreCase("rotation")){
					// Seeds a missing entry with true so the get below never unboxes null.
					if(!rotation.containsKey(p.getName())) rotation.put(p.getName(), true);
					if(rotation.get(p.getName())==true){
						rotation.put(p.getName(), false);
						p.sendMessage(Messages.get(p, "rotationTrees")+"§cOff");
					}else{
						rotation.put(p.getName(), true);
						p.sendMessage(Messages.get(p, "rotationTrees")+"§aOn");
					}
				}else if(args[0].equalsIgnoreCase("undo") || args[0].equalsIgnoreCase("u")){
					UndoManager.undo(p);
				}else if(args[0].equalsIgnoreCase("list")){
					TreeSystem.openTrees(p);
				}
				
			}else if(args.length == 2) {

				//handles 2nd argument if 1st is "offset"
				if(args[0].equalsIgnoreCase("offset")){
					// A non-numeric value leaves any stored offset unchanged and only shows the
					// help hint.
					if(StringFetcher.isInteger(args[1])){
						yOffset.put(p.getName(), Integer.parseInt(args[1]));
						p.sendMessage(Messages.get(p, "offsetTrees")+args[1]);
					}else p.sendMessage(Messages.get(p, "prefix")+"/trees help");
					
				//handles 2nd argument if 1st is "delete"
				}else if(args[0].equalsIgnoreCase("delete")){
					if(p.hasPermission(Variables.permission+command+".delete")) {
						// The false flag selects a single tree rather than a package, matching the
						// true used by package delete.
						if(TreeManager.getTreeNames().contains(args[1])){
							TreeManager.deleteTree(false, args[1]);
							p.sendMessage(Messages.get(p, "deleteTrees"));
						}else p.sendMessage(Messages.get(p, "noFoundTrees"));
					}else p.sendMessage(Messages.get(p, "noPermission"));
					
				//handles 2nd argument if 1st is "create"
				}else if(args[0].equalsIgnoreCase("create")){
					if(p.hasPermission(Variables.permission+command+".create")) {
						// The block under the player's feet picks the direction. Gold captures
						// toward positive x, emerald uses the same layout mirrored toward negative
						// x, and anything else is refused with stayTrees.
						if(p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.GOLD_BLOCK){
							p.sendMessage(Messages.get(p, "settingupTrees"));
							// Each window spans 50 blocks in x and z and 200 up from the feet.
							// Location.add changes loc1 and loc2 in place, which is what slides
							// the window along in the loop.
							Location loc1 = p.getLocation();
							Location loc2 = (p.getLocation().add(50, 200, 50));
							packageNb.put(p.getName(), 0);
							// Nine windows, i from 0 to 8, each 51 blocks further along x, so one
							// block column separates them: window 0 covers x+0..x+50 and window 8
							// covers x+408..x+458. Windows where getEditSession returns null are
							// skipped without using a part number, so the parts stay consecutive.
							for(int i = 0; i<= 8; i++){
								if(TreeSession.getEditSession(loc1,loc2)!=null){
									// getEditSession is called a second time for the save; false
									// marks a single tree, not a package part.
									TreeSession.saveSession(args[1], packageNb.get(p.getName()), TreeSession.getEditSession(loc1,loc2), false);
									packageNb.put(p.getName(), packageNb.get(p.getName())+1);
								}
								loc1.add(51, 0, 0);
								loc2.add(51, 0, 0);
							}
							// The counter is cleared so a later package create starts from 0.
							packageNb.remove(p.getName());
							// A second check over the whole 500-block strip decides success. If it
							// finds nothing, no sign or tool is given and noTrees is sent.
							if(TreeSession.getEditSession(p.getLocation(), (p.getLocation().add(500, 200, 50)))!=null){
								// Marks the capture origin with a sign at the player's feet and
								// records that block location under tree.<name>.
								p.getLocation().getBlock().setType(Material.SIGN_POST);
								p.getLocation().getBlock().setData((byte)8);
								BlockState state = p.getLocation().getBlock().getState();
								Files.getLocationz().setLoc(p.getLocation().getBlock().getLocation(), false, "tree."+args[1]);
						        // Only a block whose state is a sign gets its text; the location
						        // above is saved either way.
						        if (state instanceof Sign) {
							        Sign sign =(Sign) p.getLocation().getBlock().getState();
							        sign.setLine(0, args[1]);
							        sign.setLine(1, Messages.get(p, "sign1Trees"));
							        sign.setLine(2, Messages.get(p, "sign2Trees"));
							        sign.setLine(3, "§3ooo");
							        sign.update();
						        }
						        // If the main hand holds something, the tool goes into free
						        // inventory space; otherwise it fills the empty hand. The tree
						        // name is passed to the item as its last value.
						        if(p.getInventory().getItemInMainHand()!=null && p.getInventory().getItemInMainHand().getType()!=Material.AIR) {
						        	p.getInventory().addItem(Itemstacks.create(Material.SPECTRAL_ARROW, 1, 0, null, 0, "§3Treetool", args[1]));
						        }else {
						        	p.getInventory().setItemInMainHand(Itemstacks.create(Material.SPECTRAL_ARROW, 1, 0, null, 0, "§3Treetool", args[1]));
						        }
						        // Afterwards the selected hotbar slot is switched to index 4,
						        // whichever path placed the tool.
						        p.getInventory().setHeldItemSlot(4);
						        p.sendMessage(Messages.get(p, "brushTrees"));
							}else p.sendMessage(Messages.get(p, "noTrees"));
						}else if(p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.EMERALD_BLOCK){
							p.sendMessage(Messages.get(p, "settingupTrees"));
							Location loc1 = p.getLocation();
							Location loc2 = (p.getLocation().add(-50, 200, 50));
							packageNb.put(p.getName(), 0);
							for(int i = 0; i<= 8; i++){
								if(TreeSession.getEditSession(loc1,loc2)!=null){
									TreeSession.saveSession(args[1], packageNb.get(p.getName()), TreeSession.getEditSession(loc1,loc2), false);
									packageNb.put(p.getName(), packageNb.get(p.getName())+1);
								}
								loc1.add(-51, 0, 0);
								loc2.add(-51, 0, 0);
							}
							packageNb.remove(p.getName());
							if(TreeSession.getEditSession(p.getLocation(), (p.getLocation().add(-500, 200, 50)))!=null){
								p.getLocation().getBlock().setType(Material.SIGN_POST);
								p.getLocation().getBlock().setData((byte)8);
								BlockState state = p.getLocation().getBlock().getState();
								Files.getLocationz().setLoc(p.getLocation().getBlock().getLocation(), false, "tree."+args[1]);
						        if (state instanceof Sign) {
							        Sign sign =(Sign) p.getLocation().getBlock().getState();
							        sign.setLine(0, args[1]);
							        sign.setLine(1, Messages.get(p, "sign1Trees"));
							        sign.setLine(2, Messages.get(p, "sign2Trees"));
							        sign.setLine(3, "§3ooo");
							        sign.update();
						        }
						        if(p.getInventory().getItemInMainHand()!=null && p.getInventory().getItemInMainHand().getType()!=Material.AIR) {
						        	p.getInventory().addItem(Itemstacks.create(Material.SPECTRAL_ARROW, 1, 0, null, 0, "§3Treetool", args[1]));
						        }else {
						        	p.getInventory().setItemInMainHand(Itemstacks.create(Material.SPECTRAL_ARROW, 1, 0, null, 0, "§3Treetool", args[1]));
						        }
						        p.getInventory().setHeldItemSlot(4);
						        p.sendMessage(Messages.get(p, "brushTrees"));
							}else p.sendMessage(Messages.get(p, "noTrees"));
						}else p.sendMessage(Messages.get(p, "stayTrees"));
					}else p.sendMessage(Messages.get(p, "noPermission"));
				}
				
			}else if(args.length == 3) {

				//handles 3rd argument if 1st is "package"
				if(args[0].equalsIgnoreCase("package")){
				
					//handles 3rd argument if 2nd is "create"
					if(args[1].equalsIgnoreCase("create")){
						if(p.hasPermission(Variables.permission+command+".create")) {
							// Saves only the one window at the player's position as the next part
							// of package args[2], with the true flag marking a package part. The
							// counter is not cleared here, so each call adds the following part
							// number.
							if(p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.GOLD_BLOCK){
								Location loc1 = p.getLocation();
								Location loc2 = (p.getLocation().add(50, 200, 50));
								if(!packageNb.containsKey(p.getName())) packageNb.put(p.getName(), 0);
								TreeSession.saveSession(args[2], packageNb.get(p.getName()), TreeSession.getEditSession(loc1,loc2), true);
								packageNb.put(p.getName(), packageNb.get(p.getName())+1);
								p.sendMessage(Messages.get(p, "packageAddTrees"));
							}else if(p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.EMERALD_BLOCK){
								Location loc1 = p.getLocation();
								Location loc2 = (p.getLocation().add(-50, 200, 50));
								if(!packageNb.containsKey(p.getName())) packageNb.put(p.getName(), 0);
								TreeSession.saveSession(args[2], packageNb.get(p.getName()), TreeSession.getEditSession(loc1,loc2), true);
								packageNb.put(p.getName(), packageNb.get(p.getName())+1);
								p.sendMessage(Messages.get(p, "packageAddTrees"));
							}else p.sendMessage(Messages.get(p, "stayTrees"));
						}else p.sendMessage(Messages.get(p, "noPermission"));
					
					//handles 3rd argument if 2nd is "delete"
					}else if(args[1].equalsIgnoreCase("delete")){
						if(p.hasPermission(Variables.permission+command+".delete")) {
							// Packages are listed with a pack- prefix, so the typed name is
							// prefixed before both the lookup and the delete.
							if(TreeManager.getPackageNames().contains("pack-"+args[2])){
								TreeManager.deleteTree(true, "pack-"+args[2]);
								p.sendMessage(Messages.get(p, "deleteTrees"));
							}else p.sendMessage(Messages.get(p, "noFoundTrees"));
						}else p.sendMessage(Messages.get(p, "noPermission"));
					}else {
						p.sendMessage(Messages.get(p, "prefix")+"/trees help");
					}
				}else {
					p.sendMessage(Messages.get(p, "prefix")+"/trees help");
				}
			}else {
				// Any other argument count ends here with the help hint.
				p.sendMessage(Messages.get(p, "prefix")+"/trees help");
			}
		}else sender.sendMessage(Messages.get(sender, "noConsole"));
	}	
}
