/*
 * Works on the per-user building tools stored through Files.getUsers. With no argument it switches
 * the player to creative and replaces the inventory with the saved tools. create, edit, settings
 * or set open a nine-slot inventory filled the same way, and "help" shows CustomHelp.helpBuild.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Tools implements CommandExecutor{
	
	private String command = "Tools";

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
	
	public void command(CommandSender sender, Command cmd,
			String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;
			if(args.length == 0){
				// The check runs on the user file's config; without that path the player gets
				// noBuild and nothing changes.
				if(Files.getUsers(p.getName()).UsersCfg.contains("Buildingtools.")){
					p.setGameMode(GameMode.CREATIVE);
					// Clearing first means everything the player carried is gone before
					// setBuildingTools fills the inventory.
					p.getInventory().clear();
					Files.getUsers(p.getName()).setBuildingTools(p.getInventory());
					p.sendMessage(Messages.get(p, "setBuild"));
				}
				else
					p.sendMessage(Messages.get(p, "noBuild"));
			}
			else if (args.length == 1){
				if(args[0].equalsIgnoreCase("create")||args[0].equalsIgnoreCase("edit")||args[0].equalsIgnoreCase("settings")||args[0].equalsIgnoreCase("set")){
					// The inventory has nine slots, the player as holder and a fixed title, and it
					// is filled before it opens.
					Inventory inv = Bukkit.createInventory(p, 9, "§3BravizoTools Tools");
					Files.getUsers(p.getName()).setBuildingTools(inv);
					p.openInventory(inv);
				}
				else if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpBuild(p);
				}
				else
					p.sendMessage(Messages.get(p, "prefix") + "/build help");
			}
			else{
				p.sendMessage(Messages.get(p, "prefix") + "/build help");
			}
		}
		else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
