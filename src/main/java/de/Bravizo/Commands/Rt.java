/*
 * Handles /rt, which either rotates through RotateManager or has the player send a //undo chat
 * command. onCommand checks the name, the permission and the config switch like the other
 * commands. While Variables.isAlpha is set, it only sends the alpha message. command acts only on
 * exactly one argument.
 */
package de.Bravizo.Commands;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.RotateManager;
import de.Bravizo.Methods.CustomHelp;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rt
  implements CommandExecutor
{
  private String command = "Rt";
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (cmd.getName().equalsIgnoreCase(this.command)) {
      if (sender.hasPermission(Variables.permission + this.command)) {
        // The alpha check comes before the config check, so in alpha mode the command never runs,
        // whatever the config says.
        if (Variables.isAlpha)sender.sendMessage(Messages.get(sender, "alpha")); else {
          if (Files.getConfig().isEnabled("Command." + this.command)) {
            command(sender, cmd, label, args);
          }
        }
      } else {
        sender.sendMessage(Messages.get(sender, "noPermission"));
      }
      return true;
    }
    return false;
  }
  

  public void command(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (!(sender instanceof Player))
    {
      sender.sendMessage(Messages.get(sender, "noConsole"));
      return;
    }
    Player p = (Player)sender;
    
    if (args.length == 1)
    {
      if (args[0].equalsIgnoreCase("4")) {
        // A new RotateManager is built on each call, so this class keeps no rotation state between
        // uses.
        RotateManager rm = new RotateManager();
        rm.rotate4(p);
      } else if (args[0].equalsIgnoreCase("8")) {
        RotateManager rm = new RotateManager();
        rm.rotate8(p);
      } else if (args[0].equalsIgnoreCase("u4")) {
        // Player.chat sends the text as if the player typed it, so the leading slash makes the
        // server run it as a command under the player's own permissions.
        p.chat("//undo 4");
      } else if (args[0].equalsIgnoreCase("u8")) {
        p.chat("//undo 7");
      } else if (args[0].equalsIgnoreCase("help")) {
        CustomHelp.helpRt(p);
      } else
        p.sendMessage(Messages.get(p, "prefix") + "/rt help"); } else {
      // Zero arguments, or more than one, get the help hint.
      p.sendMessage(Messages.get(p, "prefix") + "/rt help");
    }
  }
}
