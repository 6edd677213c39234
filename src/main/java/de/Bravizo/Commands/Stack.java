/*
 * Repeats the world region covered by a player's WorldEdit clipboard, a whole number of times, in
 * the direction the player faces. onCommand checks the command name, a permission made of
 * Variables.permission plus the command name, and a config switch, then calls command. Straight
 * directions are passed to WorldEdit's //stack through the player's chat. Diagonals are read into
 * a CuboidClipboard and pasted step by step into a second edit session, and that session is then
 * put into the player's history.
 */
package de.Bravizo.Commands;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.EmptyClipboardException;
import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.session.ClipboardHolder;

import de.Bravizo.Api.Worldedit;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.CustomHelp;
import de.Bravizo.Methods.Directions;
import de.Bravizo.Methods.StringFetcher;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stack implements CommandExecutor{
	
	private String command = "Stack";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {

		// A matching name always returns true, even when the config switch is off and nothing
		// happens.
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
	
	@SuppressWarnings("deprecation")
	public void command(CommandSender sender, Command cmd,
			String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;

			if(args.length == 1){
				if(StringFetcher.isInteger(args[0])){
					WorldEdit we = Worldedit.get().getWorldEdit();
					LocalPlayer localPlayer = Worldedit.get().wrapPlayer(p);
					LocalSession localSession = we.getSession(localPlayer);
					ClipboardHolder clipboardHolder = null;
					try {
						clipboardHolder = localSession.getClipboard();
					} catch (EmptyClipboardException e) {
						// With no clipboard only a stack trace is printed, and the player gets no
						// message.
						e.printStackTrace();
						return;
					}

					EditSession editSession = localSession.createEditSession(localPlayer);

					Vector min = clipboardHolder.getClipboard().getMinimumPoint();
					Vector max = clipboardHolder.getClipboard().getMaximumPoint();

					editSession.enableQueue();

					// Both corners are inclusive, so the size is max minus min plus one: min
					// (0,60,0) and max (4,62,4) give a 5x3x5 box anchored at min.
					CuboidClipboard clipboard = new CuboidClipboard(
							max.subtract(min).add(new Vector(1, 1, 1)),
							min);
					clipboard.copy(editSession);
					editSession.flushQueue();
					// The offset takes back the +2 of the diagonal pastes below, and y stays 0.
					clipboard.setOffset(new
								Vector(
										-2, 
										0, 
										-2));

					// This one horizontal size is the step along both x and z for each diagonal
					// copy.
					int stacksize = clipboard.getLength();

					LocalSession lSession = Worldedit.get().getSession(p);
					EditSession eSession = localSession.createEditSession(Worldedit.get().wrapPlayer(p));
					// The diagonal pastes follow the player's session mask.
					eSession.setMask(lSession.getMask());

					if(Directions.getAdvanced(p).equalsIgnoreCase("N")){
						// The chat path runs //stack as the player's own command, so eSession
						// stays empty for straight directions.
						p.chat("//stack " + args[0] + " n");
					}
					else if(Directions.getAdvanced(p).equalsIgnoreCase("E")){
						p.chat("//stack " + args[0] + " e");
					}
					else if(Directions.getAdvanced(p).equalsIgnoreCase("S")){
						p.chat("//stack " + args[0] + " s");
					}
					else if(Directions.getAdvanced(p).equalsIgnoreCase("W")){
						p.chat("//stack " + args[0] + " w");
					}
					else if(Directions.getAdvanced(p).equalsIgnoreCase("NE")){
						// Copy i lands at origin + (±stacksize*i, 0, ±stacksize*i). With length 5,
						// NE copy 2 is at x+10, z-10.
						try {
							// args[0] is parsed again on each pass, and 0 or a negative count
							// pastes nothing. The true flag is paste's noAir argument, so air in
							// the copy leaves existing blocks in place.
							for(int i = 1; i <= Integer.parseInt(args[0]); i++){
								clipboard.paste(eSession, clipboard.getOrigin().add(stacksize*i+2, 0, -stacksize*i+2), true);
							}
						} catch (MaxChangedBlocksException e) {
							e.printStackTrace();
						}
					}
					else if(Directions.getAdvanced(p).equalsIgnoreCase("SE")){
						try {
							for(int i = 1; i <= Integer.parseInt(args[0]); i++){
								clipboard.paste(eSession, clipboard.getOrigin().add(stacksize*i+2, 0, stacksize*i+2), true);
							}
						} catch (MaxChangedBlocksException e) {
							e.printStackTrace();
						}
					}
					else if(Directions.getAdvanced(p).equalsIgnoreCase("SW")){
						try {
							for(int i = 1; i <= Integer.parseInt(args[0]); i++){
								clipboard.paste(eSession, clipboard.getOrigin().add(-stacksize*i+2, 0, stacksize*i+2), true);
							}
						} catch (MaxChangedBlocksException e) {
							e.printStackTrace();
						}
					}
					else if(Directions.getAdvanced(p).equalsIgnoreCase("NW")){
						try {
							for(int i = 1; i <= Integer.parseInt(args[0]); i++){
								clipboard.paste(eSession, clipboard.getOrigin().add(-stacksize*i+2, 0, -stacksize*i+2), true);
							}
						} catch (MaxChangedBlocksException e) {
							e.printStackTrace();
						}
					}
					// This runs for every direction value, including one that matched no branch,
					// so a single undo takes back all the diagonal pastes.
					lSession.remember(eSession);
				}
				else if(args[0].equalsIgnoreCase("help")){
					CustomHelp.helpStack(p);
				}
				else{
					p.sendMessage(Messages.get(p, "prefix") + "/stack help");
				}
			}
			else{
				p.sendMessage(Messages.get(p, "prefix") + "/stack help");
			}
		}
		else{
			sender.sendMessage(Messages.get(sender, "noConsole"));
		}
	}

}
