/*
 * Drives the "§3BravizoTools Settings" inventory, where glass panes act as switches whose
 * durability holds their state: 14 is a red "Off" pane and any other value counts as on. Clicks by
 * permitted players are cancelled, and a clicked pane is replaced in place, so the open inventory
 * holds the pending choices. The exception is slot 23, which steps the player's stored time and
 * applies it at once. On close, the panes in slots 18 to 22, 24 and 26 are read back and written
 * to the user file, the night vision effect or Place.rangeList.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Commands.Place;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.Itemstacks;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BravizoSettingsListener implements Listener {

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		// The title is taken from the top inventory, so clicks in the player's own inventory below
		// are handled and cancelled too while this inventory is open.
		if (p.getOpenInventory().getTopInventory().getTitle().equalsIgnoreCase("§3BravizoTools Settings")) {
			// A player without the permission gets the message on every click, and the click is
			// not cancelled.
			if (p.hasPermission(Variables.permission + "Patheriatools")) {

				if (e.getCurrentItem() != null) {
					// Only items with a display name count, so unnamed filler items are never
					// switched.
					if (e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
						if (e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE) {

							if (e.getSlot() == 23) {
								// With Command.Ct disabled, a click on slot 23 changes nothing
								// beyond being cancelled.
								if (Files.getConfig().isEnabled("Command.Ct")) {
									// Cycles -1 (off) → 0 → 3000 → 6000 → 9000 → 12000 → 15000 →
									// 20000 → -1. A value between steps moves up to the next step,
									// e.g. a stored 4500 becomes 6000, and anything from 20000 up
									// wraps to -1.
									if (Files.getUsers(p.getName()).getTime(p.getName()) < 0)
										Files.getUsers(p.getName()).setTime(p.getName(), 0);
									else if (Files.getUsers(p.getName()).getTime(p.getName()) >= 0 && Files.getUsers(p.getName()).getTime(p.getName()) < 3000)
										Files.getUsers(p.getName()).setTime(p.getName(), 3000);
									else if (Files.getUsers(p.getName()).getTime(p.getName()) >= 3000 && Files.getUsers(p.getName()).getTime(p.getName()) < 6000)
										Files.getUsers(p.getName()).setTime(p.getName(), 6000);
									else if (Files.getUsers(p.getName()).getTime(p.getName()) >= 6000 && Files.getUsers(p.getName()).getTime(p.getName()) < 9000)
										Files.getUsers(p.getName()).setTime(p.getName(), 9000);
									else if (Files.getUsers(p.getName()).getTime(p.getName()) >= 9000 && Files.getUsers(p.getName()).getTime(p.getName()) < 12000)
										Files.getUsers(p.getName()).setTime(p.getName(), 12000);
									else if (Files.getUsers(p.getName()).getTime(p.getName()) >= 12000 && Files.getUsers(p.getName()).getTime(p.getName()) < 15000)
										Files.getUsers(p.getName()).setTime(p.getName(), 15000);
									else if (Files.getUsers(p.getName()).getTime(p.getName()) >= 15000 && Files.getUsers(p.getName()).getTime(p.getName()) < 20000)
										Files.getUsers(p.getName()).setTime(p.getName(), 20000);
									else if (Files.getUsers(p.getName()).getTime(p.getName()) >= 20000)
										Files.getUsers(p.getName()).setTime(p.getName(), -1);

									// A negative stored time means off: resetPlayerTime puts the
									// client back on world time and the pane turns red.
									if (Files.getUsers(p.getName()).getTime(p.getName()) < 0) {
										p.resetPlayerTime();
										p.getOpenInventory().getTopInventory().setItem(e.getSlot(), Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cOff", ""));
									} else {
										// Passing false makes the time absolute rather than an
										// offset from world time. The new pane shows the value in
										// its name, e.g. "Time: 6000".
										p.setPlayerTime(Files.getUsers(p.getName()).getTime(p.getName()), false);
										p.getOpenInventory().getTopInventory().setItem(e.getSlot(), Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aTime§f: §a" + Files.getUsers(p.getName()).getTime(p.getName()), ""));
									}
								}
							} else {
								// Other panes only flip between red (14) and green (5) here;
								// nothing is saved until the inventory closes.
								if (e.getCurrentItem().getDurability() == 14)
									p.getOpenInventory().getTopInventory().setItem(e.getSlot(), Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 5, null, 0, "§aOn", ""));
								else
									p.getOpenInventory().getTopInventory().setItem(e.getSlot(), Itemstacks.create(Material.STAINED_GLASS_PANE, 1, 14, null, 0, "§cOff", ""));
							}
						}
					}
				}
				// Cancelling every click stops items from being taken out of or dropped into the
				// settings inventory.
				e.setCancelled(true);
			} else {
				p.sendMessage(Messages.get(p, "noPermission"));
			}
		}
	}

	@EventHandler
	public void onCloseInv(InventoryCloseEvent e) {
		Player p = (Player) e.getPlayer();

		if (e.getInventory().getName().equalsIgnoreCase("§3BravizoTools Settings")) {
			if (p.hasPermission(Variables.permission + "Patheriatools")) {

				// These reads expect slots 18 to 22, 24 and 26 to hold items when the inventory
				// closes. A red pane stores "false", any other durability "true".
				if (e.getInventory().getItem(18).getDurability() == 14)
					Files.getUsers(p.getName()).setCase(p.getName(), "Cslabs", "false");
				else
					Files.getUsers(p.getName()).setCase(p.getName(), "Cslabs", "true");

				if (e.getInventory().getItem(19).getDurability() == 14)
					Files.getUsers(p.getName()).setCase(p.getName(), "Particlewand", "false");
				else
					Files.getUsers(p.getName()).setCase(p.getName(), "Particlewand", "true");

				if (e.getInventory().getItem(20).getDurability() == 14)
					Files.getUsers(p.getName()).setCase(p.getName(), "Blockchange", "false");
				else
					Files.getUsers(p.getName()).setCase(p.getName(), "Blockchange", "true");

				if (e.getInventory().getItem(21).getDurability() == 14)
					Files.getUsers(p.getName()).setCase(p.getName(), "Ids", "false");
				else
					Files.getUsers(p.getName()).setCase(p.getName(), "Ids", "true");

				// Night vision is applied directly rather than stored, with duration
				// Integer.MAX_VALUE, amplifier 2 and the ambient flag set.
				if (e.getInventory().getItem(22).getDurability() == 14)
					p.removePotionEffect(PotionEffectType.NIGHT_VISION);
				else
					p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 2, true));

				if (e.getInventory().getItem(24).getDurability() == 14)
					Files.getUsers(p.getName()).setCase(p.getName(), "Lineswop", "false");
				else
					Files.getUsers(p.getName()).setCase(p.getName(), "Lineswop", "true");

				// Slot 26 switches Place mode: an entry in Place.rangeList with reach 100 enables
				// PlaceListener for this player, and removing it disables it.
				if (e.getInventory().getItem(26).getDurability() == 14)
					Place.rangeList.remove(p.getName());
				else
					Place.rangeList.put(p.getName(), 100);

				// Sent on every close by a permitted player, whether or not anything changed.
				p.sendMessage(Messages.get(p, "settingsInventory"));
			} else {
				p.sendMessage(Messages.get(p, "noPermission"));
			}
		}
	}
}
