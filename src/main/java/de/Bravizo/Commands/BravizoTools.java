package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Inventories.SettingsInventory;
import de.Bravizo.Packets.ClickChat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /patheriatools, the base command: the clickable command list and the settings
 * inventory.
 */
public class BravizoTools implements CommandExecutor {

	//***********---------------- COMMANDS DATABASE ----------------***********//

	private String command = "Patheriatools";

	//***********---------------- COMMAND EXECUTOR ----------------***********//

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The base command has no config flag, it is always enabled.
		if (cmd.getName().equalsIgnoreCase(command)) {
			if (sender.hasPermission(Variables.permission + command)) {
				command(sender, cmd, label, args);
			} else {
				sender.sendMessage(Messages.get(sender, "noPermission"));
			}
			return true;
		} else {
			return false;
		}
	}

	//***********---------------- COMMAND ----------------***********//

	public void command(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (args.length == 0) {
				sendCommands(p);
			} else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("settings")) {
					SettingsInventory.open(p);
				} else if (args[0].equalsIgnoreCase("help")) {
					sendCommands(p);
				} else {
					p.sendMessage(Messages.get(p, "prefix") + "/patheriatools help");
				}
			} else {
				p.sendMessage(Messages.get(p, "prefix") + "/patheriatools help");
			}
		} else {
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

	/**
	 * Lists every command of Variables.helpText. Hovering shows its description in the player's
	 * language, clicking runs the command without its <arguments>.
	 */
	public void sendCommands(Player p) {
		// Same choice as Messages: only "en" gives English, any other value German.
		boolean english = Files.getUsers(p.getName()).getLanguage(p.getName()).equalsIgnoreCase("en");

		p.sendMessage("");
		p.sendMessage(CustomHelp.top);
		p.sendMessage("§8┃ " + Variables.prefix + "v." + Variables.plugin.getDescription().getVersion());
		for (int i = 0; i < Variables.helpText.length; i++) {
			String lore;
			if (english) {
				lore = Variables.helpLore_en[i];
			} else {
				lore = Variables.helpLore_de[i];
			}
			// "§3/rp <radius> [blockID]" runs "/rp": the colour codes and the <...>/[...]
			// placeholders are cut off.
			String click = Variables.helpText[i].replaceAll("§.", "");
			if (click.contains(" <")) {
				click = click.substring(0, click.indexOf(" <"));
			}
			if (click.contains(" [")) {
				click = click.substring(0, click.indexOf(" ["));
			}
			ClickChat.sendMessage(p, "§8┃ #" + Variables.helpText[i], lore, click);
		}
		p.sendMessage(CustomHelp.bottom);
	}
}
