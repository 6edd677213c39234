package de.Bravizo.Commands.Listener;

import de.Bravizo.Languages.Messages;
import de.Bravizo.Manager.Tools.RotateManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class RotateListener implements Listener {

	/**
	 * While RotateManager runs a rotation for the player, every command other than the
	 * rotation's own WorldEdit steps is refused, so selection and clipboard stay as the rotation
	 * left them. LOWEST runs this before WorldEdit handles the command.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();

		if (RotateManager.rotatingPlayers.contains(p.getName())) {
			String cmd = e.getMessage();

			if (!cmd.equalsIgnoreCase("//copy") && !cmd.equalsIgnoreCase("//rotate 90") && !cmd.equalsIgnoreCase("//paste -a") && !cmd.equalsIgnoreCase("//flip s")) {
				e.setCancelled(true);
				p.sendMessage(Messages.get(p, "waitingManager"));
			}
		}
	}

}
