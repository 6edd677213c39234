/*
 * Toggles an endless night vision effect on the calling player, or shows help for the command.
 * onCommand applies the shared name, permission and config checks before command runs.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Nv implements CommandExecutor{

	/**
	 * Also serves as the permission suffix and the "Command.Nv" config key.
	 */
	private String command = "Nv";

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A matching name always returns true, so a disabled command is silently ignored.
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
			if (args.length == 0){
				// Whether the effect is present decides the direction of the toggle, so one from
				// any other source is removed as well.
				if (p.hasPotionEffect(PotionEffectType.NIGHT_VISION)){
					p.removePotionEffect(PotionEffectType.NIGHT_VISION);
					p.sendMessage(Messages.get(p, "nightvision") + "§cOff");
				}else{
					// Integer.MAX_VALUE ticks makes the effect last indefinitely; amplifier 2 and
					// ambient true are passed as given.
					p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 2, true));
					p.sendMessage(Messages.get(p, "nightvision") + "§aOn");
				}
			}else if (args.length == 1){
				if (args[0].equalsIgnoreCase("help")){
					CustomHelp.helpNv(p);
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/nv help");
				}
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/nv help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
