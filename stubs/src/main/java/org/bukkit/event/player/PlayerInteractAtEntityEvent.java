// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

/** A player right-clicks an entity at a position relative to it. */
public class PlayerInteractAtEntityEvent extends PlayerInteractEntityEvent {

	public PlayerInteractAtEntityEvent(Player who, Entity clickedEntity, EquipmentSlot hand) {
		super(who, clickedEntity, hand);
	}
}
