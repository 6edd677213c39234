/*
 * Handles the block-change tool command, gated by permission and the UseBlockChange config switch.
 * Each player has a Blockchange flag kept through Files.getUsers. "toggle" flips that flag and
 * reports the new state. Any other argument count hands out a sponge named "§3Blockchange" and
 * also turns the flag on if it was off. The per-user flag is the only state, and it is read and
 * written by player name.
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

public class Bc implements CommandExecutor{

	//***********---------------- COMMANDS DATABASE ----------------***********//

	private String command = "Bc";

	//***********---------------- COMMAND EXECUTOR ----------------***********//

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase(command)){
			if(sender.hasPermission(Variables.permission + command)){
				// With the feature disabled, nothing is sent, but the command still counts as
				// handled.
				if(Files.getConfig().isEnabled("UseBlockChange")){
					command(sender, cmd, label, args);
				}
			}else{
				sender.sendMessage(Messages.get(sender, "noPermission"));
			}
			return true;
		}else{
			return false;
		}
	}

	//***********---------------- COMMAND ----------------***********//

	@SuppressWarnings("deprecation")
	public void command(CommandSender sender, Command cmd, String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;

			if(args.length == 1){
				if(args[0].equalsIgnoreCase("toggle")){
					// switchCase flips the flag in both branches. The check only decides whether
					// to report Off or On.
					if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Blockchange")){
						Files.getUsers(p.getName()).switchCase(p.getName(), "Blockchange");
						p.sendMessage(Messages.get(p, "blockChange") + "§cOff");
					}else{
						Files.getUsers(p.getName()).switchCase(p.getName(), "Blockchange");
						p.sendMessage(Messages.get(p, "blockChange") + "§aOn");
					}
				}else if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpBc(p);
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/bc help");
				}
			}else{
				// Reached for zero arguments and for two or more, so "/bc a b" also hands out the
				// sponge.
				if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Blockchange")){
					// A filled main hand keeps its item, and the sponge goes to a free slot
					// through addItem. An empty hand, which reads as AIR, receives the sponge
					// directly.
					if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR){
						p.getInventory().addItem(Itemstacks.create(Material.SPONGE, 1, 1, null, 0, "§3Blockchange", ""));
					}else{
						p.getInventory().setItemInMainHand(Itemstacks.create(Material.SPONGE, 1, 1, null, 0, "§3Blockchange", ""));
					}
					p.sendMessage(Messages.get(p, "getBlockChange"));
				}else{
					if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR){
						p.getInventory().addItem(Itemstacks.create(Material.SPONGE, 1, 1, null, 0, "§3Blockchange", ""));
					}else{
						p.getInventory().setItemInMainHand(Itemstacks.create(Material.SPONGE, 1, 1, null, 0, "§3Blockchange", ""));
					}
					// The flag is flipped only when it was off, so the no-argument form can turn
					// it on but never off.
					Files.getUsers(p.getName()).switchCase(p.getName(), "Blockchange");
					p.sendMessage(Messages.get(p, "blockChange") + "§aOn");
				}
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}
}
