/*
 * Drives a curve-drawing tool, gated by permission, the alpha flag and the Command.Curve config
 * switch. With no arguments, the player gets a stick named "§3Curvetool". pos1, pos2 and pos3
 * store the player's current location in static maps keyed by name. direct, create and g<number>
 * pass those points, a gravity value and an optional material to SplineFetcher.sendToPlayer. The
 * one-argument forms record the command text in lineMap and call SplineFactory.sendUndo before
 * drawing, and undo or u calls UndoManager.undo.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.UndoManager;
import de.Bravizo.Methods.Curve.SplineFactory;
import de.Bravizo.Methods.Curve.SplineFetcher;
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

public class Curve implements CommandExecutor{

	//***********---------------- COMMANDS DATABASE ----------------***********//

	private String command = "Curve";

	//***********---------------- DATA ----------------***********//

	public static HashMap<String, Location> pos1 = new HashMap<String, Location>();
	public static HashMap<String, Location> pos2 = new HashMap<String, Location>();
	public static HashMap<String, Location> pos3 = new HashMap<String, Location>();
	/**
	 * Holds the text of the last one-argument draw command per player. This class only writes it.
	 */
	public static HashMap<String, String> lineMap = new HashMap<String, String>();

	//***********---------------- COMMAND EXECUTOR ----------------***********//

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase(command)){
			if(sender.hasPermission(Variables.permission + command)){
				// While alpha mode is on, the command always answers with the alpha message,
				// before the config switch is checked.
				if(Variables.isAlpha){
					sender.sendMessage(Messages.get(sender, "alpha"));
				}else if(Files.getConfig().isEnabled("Command." + command)){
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

	public void command(CommandSender sender, Command cmd, String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;

			if(args.length == 0){
				// A filled main hand keeps its item, and the stick goes to a free slot. An empty
				// hand receives it directly.
				if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR){
					p.getInventory().addItem(Itemstacks.create(Material.STICK, 1, 0, null, 0, "§3Curvetool", "§7leftclick §epos1#§7rightclick §epos2"));
				}else{
					p.getInventory().setItemInMainHand(Itemstacks.create(Material.STICK, 1, 0, null, 0, "§3Curvetool", "§7leftclick §epos1#§7rightclick §epos2"));
				}
				p.sendMessage(Messages.get(p, "getCurve"));
			}else if(args.length == 1){
				if(args[0].equalsIgnoreCase("pos1")){
					pos1.put(p.getName(), p.getLocation());
					p.sendMessage(Messages.get(p, "posCurve").replace("#", "§epos1§7"));
				}else if(args[0].equalsIgnoreCase("pos2")){
					pos2.put(p.getName(), p.getLocation());
					p.sendMessage(Messages.get(p, "posCurve").replace("#", "§epos2§7"));
				}else if(args[0].equalsIgnoreCase("pos3")){
					pos3.put(p.getName(), p.getLocation());
					p.sendMessage(Messages.get(p, "posCurve").replace("#", "§epos3§7"));
				}else if(args[0].equalsIgnoreCase("direct")){
					lineMap.put(p.getName(), "/curve direct");
					SplineFactory.sendUndo(p);
					// direct uses pos1 and pos2 only, with no third point, zero gravity and no
					// material.
					SplineFetcher.sendToPlayer(p, pos1.get(p.getName()), pos2.get(p.getName()), null, 0, null, 0);			
				}else if(args[0].equalsIgnoreCase("create")){
					lineMap.put(p.getName(), "/curve create");
					SplineFactory.sendUndo(p);
					// create is the only form that passes pos3 as the third point.
					SplineFetcher.sendToPlayer(p, pos1.get(p.getName()), pos2.get(p.getName()), pos3.get(p.getName()), 0, null, 0);
				}else if(args[0].startsWith("g")){
					String str = args[0].substring(1, args[0].length());
					if(StringFetcher.isInteger(str)){
						int gravity = Integer.parseInt(str);
						lineMap.put(p.getName(), "/curve g" + gravity);
						SplineFactory.sendUndo(p);
						SplineFetcher.sendToPlayer(p, pos1.get(p.getName()), pos2.get(p.getName()), null, gravity, null, 0);
					}else{
						p.sendMessage(Messages.get(p, "prefix") + "/curve help");
					}
				}else if(args[0].equalsIgnoreCase("undo") || args[0].equalsIgnoreCase("u")){
					UndoManager.undo(p);
				}else if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpCurve(p);
				}else{
					p.sendMessage(Messages.get(p, "prefix") + "/curve help");
				}
			}else if(args.length == 2){
				if(args[0].startsWith("g")){
					String str = args[0].substring(1, args[0].length());
					if(StringFetcher.isInteger(str)){
						int gravity = Integer.parseInt(str);
						// The second argument is parsed into stacks, and only the first stack's
						// type and durability are used as the material and its data value.
						Material mat = StringFetcher.argsToStacks(args[1], true).get(0).getType();
						int data = StringFetcher.argsToStacks(args[1], true).get(0).getDurability();
						SplineFetcher.sendToPlayer(p, pos1.get(p.getName()), pos2.get(p.getName()), null, gravity, mat, data);
					}else{
						p.sendMessage(Messages.get(p, "prefix") + "/curve help");
					}
				}else if(args[0].equalsIgnoreCase("direct")){
					// A "type:data" argument is parsed as a stack. A plain number is looked up
					// with Material.getMaterial(int), with data 0. Anything else gets the usage
					// hint.
					if (args[1].contains(":")) {
						Material mat = StringFetcher.argsToStacks(args[1], true).get(0).getType();
						int data = StringFetcher.argsToStacks(args[1], true).get(0).getDurability();
						SplineFetcher.sendToPlayer(p, pos1.get(p.getName()), pos2.get(p.getName()), null, 0, mat, data);
					} else if (StringFetcher.isInteger(args[1])) {
						SplineFetcher.sendToPlayer(p, pos1.get(p.getName()), pos2.get(p.getName()), null, 0, Material.getMaterial(Integer.parseInt(args[1])), 0);
					}else{
						p.sendMessage(Messages.get(p, "prefix") + "/curve help");
					}
				}else if(args[0].equalsIgnoreCase("create")){
					Material mat = StringFetcher.argsToStacks(args[1], true).get(0).getType();
					int data = StringFetcher.argsToStacks(args[1], true).get(0).getDurability();
					SplineFetcher.sendToPlayer(p, pos1.get(p.getName()), pos2.get(p.getName()), pos3.get(p.getName()), 0, mat, data);
				}
			}else{
				p.sendMessage(Messages.get(p, "prefix") + "/curve help");
			}
		}else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}
}
