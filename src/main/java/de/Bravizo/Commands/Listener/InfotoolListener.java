/*
 * Reports the numeric type id, data value and coordinates of a block to a player who interacts
 * while holding an item whose display name contains "§3Infotool". The clicked block is used if
 * there is one; otherwise it is the block the player is looking at within 100 blocks. Only
 * main-hand events are answered, and the event is cancelled once the message is sent. Nothing
 * happens while Command.Infotool is disabled in the config.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class InfotoolListener implements Listener {

	@EventHandler
	public void onClick(PlayerInteractEvent e) {

		if (Files.getConfig().isEnabled("Command.Infotool")) {
			Player p = e.getPlayer();

			if (p.getInventory().getItemInMainHand() != null) {
				if (p.getInventory().getItemInMainHand().hasItemMeta() && p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName() && p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Infotool")) {
					// The permission check comes before the hand check, so a player without
					// permission can get the message for off-hand events as well.
					if (p.hasPermission(Variables.permission + "Infotool")) {
						if (e.getClickedBlock() != null) {
							if (e.getHand() == EquipmentSlot.HAND) {

								@SuppressWarnings("deprecation")
								int id = e.getClickedBlock().getTypeId();
								// The block's data byte is widened to an int for the "#"
								// placeholder.
								int subId = e.getClickedBlock().getData();
								// Block locations are whole numbers, so rounding only converts
								// them to int.
								int x = (int) Math.round(e.getClickedBlock().getLocation().getX());
								int y = (int) Math.round(e.getClickedBlock().getLocation().getY());
								int z = (int) Math.round(e.getClickedBlock().getLocation().getZ());

								// Every literal x, y and z in the translated message (not in
								// the prefix) gets replaced, so the template may use those
								// letters only as placeholders.
								p.sendMessage(Variables.prefix + Messages.get(p, "sendInfotool").substring(Variables.prefix.length()).replace("*", "" + id).replace("#", "" + subId).replace("x", "" + x).replace("y", "" + y).replace("z", "" + z));
								// Cancelling stops the tool from doing its normal interaction with
								// the clicked block.
								e.setCancelled(true);
							}
						} else if (e.getHand() == EquipmentSlot.HAND) {
							// A null set makes only air see-through, and 100 is the maximum
							// distance searched.
							Block b = p.getTargetBlock((Set<Material>) null, 100);

							if (b != null) {
								int id = b.getTypeId();
								int subId = b.getData();
								int x = (int) Math.round(b.getLocation().getX());
								int y = (int) Math.round(b.getLocation().getY());
								int z = (int) Math.round(b.getLocation().getZ());

								// As above, the first Variables.prefix.length() characters of the
								// translated text are dropped and the prefix is put back in front,
								// so the template is expected to start with the prefix.
								p.sendMessage(Variables.prefix + Messages.get(p, "sendInfotool").substring(Variables.prefix.length()).replace("*", "" + id).replace("#", "" + subId).replace("x", "" + x).replace("y", "" + y).replace("z", "" + z));
								e.setCancelled(true);
							} else {
								// The "clickInfotool" message is sent only when no target block
								// comes back.
								p.sendMessage(Messages.get(p, "clickInfotool"));
							}
						}
					} else {
						p.sendMessage(Messages.get(p, "noPermission"));
					}
				}
			}
		}
	}

}
