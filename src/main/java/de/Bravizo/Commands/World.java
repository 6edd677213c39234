/*
 * Handles /world for players once the base permission and the UseWorldSystem switch pass. With no
 * arguments it opens the world menu. One argument acts on the world the player stands in, and two
 * arguments name a world or player explicitly. Actions go through Files.getWorldSystem for menu
 * items, gravity, creation and deletion, through Files.getUsers for which players may use a world,
 * and through UpdateFetcher to download and unpack a world from a link. Each sub-action checks its
 * own permission node, formed from the base node plus a suffix such as .create.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Itemstacks;
import de.Bravizo.Methods.StringFetcher;
import de.Bravizo.Methods.UpdateFetcher;

import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class World implements CommandExecutor {

	//initalizing command
	private String command = "World";
	
	//----------------------------------------------------------------------------------------------------
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//handles sent command
		if(cmd.getName().equalsIgnoreCase(command)){        
			// Returns true for this command even when the sender lacks permission or the world
			// system is off; in those cases nothing else happens.
			if(sender.hasPermission(Variables.permission+command)) {
		    	
				//checks if the command is enabled in config
			 	if(Files.getConfig().isEnabled("UseWorldSystem")) command(sender, cmd, label, args);
			}else sender.sendMessage(Messages.get(sender, "noPermission"));
			return true;
		}
		
		return false;
	}

	//----------------------------------------------------------------------------------------------------
	
	public void command(CommandSender sender, Command cmd, String label, String[] args) {
		
		//checks if the sender is a player
		if(sender instanceof Player){ 
			Player p = (Player) sender;  
			
			//checks if there is no argument
			if(args.length == 0) {
				Files.getWorldSystem().openBravizoPage1(p);
				
			//checks if there is only 1 argument
			}else if(args.length == 1) {
				
				//handles 1st argument
				if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpWorld(p);
				}else if(args[0].equalsIgnoreCase("setitem")){
					if(p.hasPermission(Variables.permission+command+".setitem")) {
						// A held item becomes the current world's menu item. An empty hand sets a
						// concrete block with data value 9 instead.
						if(p.getInventory().getItemInMainHand()!=null && p.getInventory().getItemInMainHand().getType()!=Material.AIR) {
							Files.getWorldSystem().setItem(p.getWorld().getName(), p.getInventory().getItemInMainHand());
							p.sendMessage(Messages.get(p, "setItemWorld"));
						}else {
							Files.getWorldSystem().setItem(p.getWorld().getName(), Itemstacks.create(Material.CONCRETE, 1, 9, null, 0, "", ""));
							p.sendMessage(Messages.get(p, "setItemWorld"));
						}
					}else p.sendMessage(Messages.get(p, "noPermission"));
				}else if(args[0].equalsIgnoreCase("gravity")){
					if(p.hasPermission(Variables.permission+command+".gravity")) {
						Files.getWorldSystem().toggleGravity(p, p.getWorld().getName());
					}else p.sendMessage(Messages.get(p, "noPermission"));
				}else if(args[0].equalsIgnoreCase("delete")){
					if(p.hasPermission(Variables.permission+command+".delete")) {
						// Only worlds known to the world system through getWorlds(true) can be
						// deleted. The message uses the current world's name and is sent before
						// deleteWorld runs.
						if(Files.getWorldSystem().getWorlds(true).contains(p.getWorld().getName())){
							p.sendMessage(Messages.get(p, "deleteWorld").replaceAll("%", p.getWorld().getName()));
							Files.getWorldSystem().deleteWorld(p.getWorld().getName());
						}else p.sendMessage(Messages.get(p, "noWorld").replaceAll("%", p.getWorld().getName()));
					}else p.sendMessage(Messages.get(p, "noPermission"));
				}else {
					p.sendMessage(Messages.get(p, "prefix")+"/world help");
				}
			}else if(args.length == 2) {

				//handles 2nd argument if 1st is "setitem"
				if(args[0].equalsIgnoreCase("setitem")){
					if(p.hasPermission(Variables.permission+command+".setitem")) {
						// The item text is parsed twice by argsToStacks. Only the first resulting
						// stack's type and durability are kept, and the new item is built with
						// amount 1.
						Material mat = StringFetcher.argsToStacks(args[1], true).get(0).getType();
						int data = StringFetcher.argsToStacks(args[1], true).get(0).getDurability();
						Files.getWorldSystem().setItem(p.getWorld().getName(), Itemstacks.create(mat, 1, data, null, 0, "", ""));
						p.sendMessage(Messages.get(p, "setItemWorld"));
					}
					
				//handles 2nd argument if 1st is "create"
				}else if(args[0].equalsIgnoreCase("create")){
					if(p.hasPermission(Variables.permission+command+".create")) {
						// The name must pass isAlphaNumeric and must not already be among the
						// known worlds. The player's name is passed as the first argument to
						// createWorld.
						if(StringFetcher.isAlphaNumeric(args[1])){
							if(!Files.getWorldSystem().getWorlds(true).contains(args[1])) {
								Files.getWorldSystem().createWorld(p.getName(), args[1]);
								p.sendMessage(Messages.get(p, "createWorld").replaceAll("%", args[1]));
							}else p.sendMessage(Messages.get(p, "alreadyWorld").replaceAll("%", args[1]));
						}else p.sendMessage(Messages.get(p, "alphaNumeric"));
					}else p.sendMessage(Messages.get(p, "noPermission"));
					
				//handles 2nd argument if 1st is "link"
				}else if(args[0].equalsIgnoreCase("link")){
					if(p.hasPermission(Variables.permission+command+".link")) {
						// The link is checked only by its text: it must begin with http and end
						// with .zip before any download is tried.
						if(args[1].startsWith("http") && args[1].endsWith(".zip")){
							
							//downloads world file
							try {
								// Each step catches its own IOException, prints the stack trace
								// and tells the player to give a link; the button and the
								// confirmation message follow only when both steps worked.
								UpdateFetcher.downloadMap(args[1]);
							} catch (IOException e1) {
								e1.printStackTrace();
								p.sendMessage(Messages.get(p, "linkWorld"));
								return;
							}
							
							//unzips world
							try {
								// Unzips plugins/BravizoTools/map.zip into LinkedWorld/, so the
								// downloaded archive has to be at that path.
								UpdateFetcher.unzipMap("LinkedWorld/", "plugins/BravizoTools/map.zip");
							} catch (IOException e) {
								e.printStackTrace();
								p.sendMessage(Messages.get(p, "linkWorld"));
								return;
							}
							
							//makes sure the linked world button is accessible
							Files.getWorldSystem().setItem("LinkedWorld", Itemstacks.create(Material.NAME_TAG, 1, 0, null, 0, "§aLinkedWorld", "§7click me"));
							p.sendMessage(Messages.get(p, "linkedWorld").replaceAll("%", args[1]));
						}else p.sendMessage(Messages.get(p, "linkWorld"));
					}else p.sendMessage(Messages.get(p, "noPermission"));
					
				//handles 2nd argument if 1st is "add"
				}else if(args[0].equalsIgnoreCase("add")){
					if(p.hasPermission(Variables.permission+command+".add")) {
						// getUuid answers noEntry for a name it has no record of, and that case is
						// reported with the notOnline message. Otherwise, the current world is
						// added to that player's world list if it is not already there.
						if(!Files.getUuidFetcher().getUuid(args[1]).equalsIgnoreCase("noEntry")) {
							if(!Files.getUsers(args[1]).getWorlds(args[1]).contains(p.getWorld().getName())) {
								Files.getUsers(args[1]).addWorld(args[1], p.getWorld().getName());
								p.sendMessage(Messages.get(p, "addPlayerWorld").replaceAll("%", args[1]));
							}else p.sendMessage(Messages.get(p, "alreadyPlayerWorld"));
						}else p.sendMessage(Messages.get(p, "notOnline"));
					}else p.sendMessage(Messages.get(p, "noPermission"));
				
				//handles 2nd argument if 1st is "remove"
				}else if(args[0].equalsIgnoreCase("remove")){
					if(p.hasPermission(Variables.permission+command+".remove")) {
						// Mirrors add: the current world is removed from the named player's list
						// only if it is in it.
						if(!Files.getUuidFetcher().getUuid(args[1]).equalsIgnoreCase("noEntry")) {
							if(Files.getUsers(args[1]).getWorlds(args[1]).contains(p.getWorld().getName())) {
								Files.getUsers(args[1]).removeWorld(args[1], p.getWorld().getName());
								p.sendMessage(Messages.get(p, "removePlayerWorld").replaceAll("%", args[1]));
							}else p.sendMessage(Messages.get(p, "noPlayerWorld"));
						}else p.sendMessage(Messages.get(p, "notOnline"));
					}else p.sendMessage(Messages.get(p, "noPermission"));
					
				//handles 2nd argument if 1st is "gravity"
				}else if(args[0].equalsIgnoreCase("gravity")){
					if(p.hasPermission(Variables.permission+command+".gravity")) {
						// The two-argument form toggles gravity for a named world, which must be
						// one the world system knows.
						if(Files.getWorldSystem().getWorlds(true).contains(args[1])) {
							Files.getWorldSystem().toggleGravity(p, args[1]);
						}else p.sendMessage(Messages.get(p, "noWorld").replaceAll("%", args[1]));
					}else p.sendMessage(Messages.get(p, "noPermission"));
					
				//handles 2nd argument if 1st is "delete"
				}else if(args[0].equalsIgnoreCase("delete")){
					if(p.hasPermission(Variables.permission+command+".delete")) {
						// Unlike the one-argument form, here the world is deleted before the
						// confirmation is sent.
						if(Files.getWorldSystem().getWorlds(true).contains(args[1])){
							Files.getWorldSystem().deleteWorld(args[1]);
							p.sendMessage(Messages.get(p, "deleteWorld").replaceAll("%", args[1]));
						}else p.sendMessage(Messages.get(p, "noWorld").replaceAll("%", args[1]));
					}else p.sendMessage(Messages.get(p, "noPermission"));
				}else {
					p.sendMessage(Messages.get(p, "prefix")+"/world help");
				}
			}else {
				// Argument counts above two end with the help hint.
				p.sendMessage(Messages.get(p, "prefix")+"/world help");
			}
		}else sender.sendMessage(Messages.get(sender, "noConsole"));
	}	
}
