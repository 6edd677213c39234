/*
 * Hands out a watch tool, records two corner positions per player, and either stores or directly
 * starts a timelapse run over them. The three static maps are keyed by player name and are public,
 * so other classes can read and change them. pos1 and pos2 must both hold an entry before any a/b
 * run is accepted. Undo goes through UndoManager, while "advanced start" and "advanced stop" drive
 * TimelapseSaveBlocks for the player's world.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Timelapse.Advcanced.TimelapseSaveBlocks;
import de.Bravizo.Manager.Timelapse.TimelapseAllRunnable;
import de.Bravizo.Manager.Timelapse.TimelapseManager;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Itemstacks;
import de.Bravizo.Methods.StringFetcher;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Timelapse implements CommandExecutor{

	private String command = "Timelapse";
	/**
	 * Holds the last location set with pos1 for each player name; this class never removes
	 * entries.
	 */
	public static HashMap<String, Location> pos1 = new HashMap<>();
	public static HashMap<String, Location> pos2 = new HashMap<>();
	/**
	 * Holds the pending run per player name as the two numbers joined by a space, such as "200
	 * 10". "finish" and a successful undo remove it.
	 */
	public static HashMap<String, String>timelapseCommand = new HashMap<>();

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
				// A held item stays; the watch then goes into the inventory.
				if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR)
					p.getInventory().addItem(
							Itemstacks.create(
									Material.WATCH, 1, 0, null, 0, 
									"§3TimelapseTool", 
									"§7leftclick §epos1#§7rightclick §epos2"));
				else
					p.getInventory().setItemInMainHand(
							Itemstacks.create(
									Material.WATCH, 1, 0, null, 0, 
									"§3TimelapseTool",
									"§7leftclick §epos1#§7rightclick §epos2"));
				p.sendMessage(Messages.get(p, "getTimelapse"));
			}
			else if (args.length == 1){
				if(args[0].equalsIgnoreCase("pos1")){
					pos1.put(p.getName(), p.getLocation());
					p.sendMessage(Messages.get(p, "posCurve").replace("#", "§epos1§7"));
				}
				else if(args[0].equalsIgnoreCase("pos2")){
					pos2.put(p.getName(), p.getLocation());
					p.sendMessage(Messages.get(p, "posCurve").replace("#", "§epos2§7"));
				}
				else if(args[0].equalsIgnoreCase("undo") || args[0].equalsIgnoreCase("u")){
					// With a pending run, undo waits until TimelapseManager.isEmpty reports true,
					// then drops the run and undoes. Until then the player gets nextTimelapse.
					if(timelapseCommand.containsKey(p.getName())){
						if(TimelapseManager.isEmpty(p)){
							timelapseCommand.remove(p.getName());
							UndoManager.undo(p);
						}
						else{
							p.sendMessage(Messages.get(p, "nextTimelapse"));
						}
					}
					else
						UndoManager.undo(p);
				}
				else if(args[0].equalsIgnoreCase("finish")){
					p.sendMessage(Messages.get(p, "endTimelapse"));
					timelapseCommand.remove(p.getName());
				}
				else if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpTimelapse(p);
				}
				else if(pos1.containsKey(p.getName()) && pos2.containsKey(p.getName())){
					if(args[0].contains("/")){
						// The -1 limit keeps empty trailing parts, so "5/" gives ["5", ""] and is
						// judged by isInteger. Parts after the second, as in "1/2/3", are ignored.
						String millisAmount[] = args[0].split("/", -1);
						if(StringFetcher.isInteger(millisAmount[0])){
							if(StringFetcher.isInteger(millisAmount[1])){
								if(!TimelapseManager.isEmpty(p)){
									// "200/10" is stored as "200 10" only while
									// TimelapseManager.isEmpty is false; otherwise the player gets
									// noBlocksTimelapse.
									timelapseCommand.put(p.getName(), Integer.parseInt(millisAmount[0]) + " " + Integer.parseInt(millisAmount[1]));
									p.sendMessage(Messages.get(p, "clickTimelapse"));
								}
								else{
									p.sendMessage(Messages.get(p, "noBlocksTimelapse"));
								}
							}
							else{
								p.sendMessage(Messages.get(p, "prefix") + "/timelapse help");
							}
						}
						else{
							p.sendMessage(Messages.get(p, "prefix") + "/timelapse help");
						}
					}
					else{
						p.sendMessage(Messages.get(p, "prefix") + "/timelapse help");
					}
				}
				else
					p.sendMessage(Messages.get(p, "setPosTimelapse"));
			}
			else if (args.length == 2){
				// "advanced" is checked before "*", so "advanced *" does nothing. A second word
				// other than start or stop is also ignored without a message.
				if(args[0].equalsIgnoreCase("advanced")){
					if(args[1].equalsIgnoreCase("start"))
						TimelapseSaveBlocks.start(p.getWorld().getName());
					else if(args[1].equalsIgnoreCase("stop"))
						TimelapseSaveBlocks.stop();
				}
				else if(args[1].equalsIgnoreCase("*")){
					if(pos1.containsKey(p.getName()) && pos2.containsKey(p.getName())){
						if(args[0].contains("/")){
							String millisAmount[] = args[0].split("/", -1);
							if(StringFetcher.isInteger(millisAmount[0])){
								if(StringFetcher.isInteger(millisAmount[1])){
									if(!TimelapseManager.isEmpty(p)){
										// The * form starts TimelapseAllRunnable at once with the
										// two numbers instead of storing them in timelapseCommand.
										TimelapseAllRunnable tr = new TimelapseAllRunnable(p, Integer.parseInt(millisAmount[0]), Integer.parseInt(millisAmount[1]));
										tr.start();
									}
									else{
										p.sendMessage(Messages.get(p, "noBlocksTimelapse"));
									}
								}
								else{
									p.sendMessage(Messages.get(p, "prefix") + "/timelapse help");
								}
							}
							else{
								p.sendMessage(Messages.get(p, "prefix") + "/timelapse help");
							}
						}
						else{
							p.sendMessage(Messages.get(p, "prefix") + "/timelapse help");
						}
					}
					else{
						p.sendMessage(Messages.get(p, "setPosTimelapse"));
					}
				}
				else{
					p.sendMessage(Messages.get(p, "prefix") + "/timelapse help");
				}
			}
			else{
				p.sendMessage(Messages.get(p, "prefix") + "/timelapse help");
			}
		}
		else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
