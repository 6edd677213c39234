/*
 * Binds a slash command to the held item as a power tool, or shows help. onCommand does the shared
 * name, permission and config checks, and command joins the arguments into the command text stored
 * on the item.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Itemstacks;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pwt implements CommandExecutor{

	/**
	 * Also the permission suffix and the "Command.Pwt" config key; the local of the same name
	 * inside command hides it there.
	 */
	private String command = "Pwt";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A matching name returns true even when the command is disabled and nothing runs.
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
			if (args.length >= 1){
				if (args[0].equalsIgnoreCase("help")){
					CustomHelp.helpPwt(p);
				}else if(args[0].startsWith("/")){
					String command = "";
					// Every argument is followed by a space, so "/pwt /time set day" yields "/time
					// set day " with a trailing space.
					for (int i = 0; i < args.length; i ++){
						command += args[i] + " ";
					}
					// A held item is replaced by a single item of the same type and durability
					// with the powertool name and command text; its stack size drops to 1.
					if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR){
						p.getInventory().setItemInMainHand(Itemstacks.create(p.getInventory().getItemInMainHand().getType(), 1, p.getInventory().getItemInMainHand().getDurability(), null, 0, "§3Powertool", command));
					}else{
						// With an empty or air hand a wooden spade becomes the powertool.
						p.getInventory().setItemInMainHand(Itemstacks.create(Material.WOOD_SPADE, 1, 0, null, 0, "§3Powertool", command));
					}
					p.sendMessage(Messages.get(p, "powertool") + command);					
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/pwt help");
				}
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/pwt help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
