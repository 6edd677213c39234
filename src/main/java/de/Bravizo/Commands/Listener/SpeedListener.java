package de.Bravizo.Commands.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Packets.Actionbar;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class SpeedListener implements Listener {

	@EventHandler
	public void onClick(PlayerInteractEvent e) {

		if (Files.getConfig().isEnabled("Command.Speed")) {
			Player p = e.getPlayer();

			if (p.getInventory().getItemInMainHand() != null) {
				// The tool is recognised by its display name, as /speed gives it.
				if (p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName() && p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Speedtool")) {
					// Main hand only, so one click changes the speed once.
					if (e.getHand() == EquipmentSlot.HAND) {
						if (p.hasPermission(Variables.permission + "Speed")) {
							// The fly speed moves in steps of 0.1 between 0.1 and 1, the values
							// /speed 1 to /speed 10 set.
							int speed = Math.round(p.getFlySpeed() * 10);

							if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
								speed++;
							} else if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
								speed--;
							} else {
								return;
							}

							if (speed > 10) {
								speed = 10;
							} else if (speed < 1) {
								speed = 1;
							}

							p.setFlySpeed(speed / 10.0F);
							Actionbar.sendActionBar(p, Messages.get(p, "setSpeed") + (speed / 10.0));
							// Cancelled so a left click does not break the clicked block.
							e.setCancelled(true);
						} else {
							p.sendMessage(Messages.get(p, "noPermission"));
						}
					}
				}
			}
		}
	}

}
