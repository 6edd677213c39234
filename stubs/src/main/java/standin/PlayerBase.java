// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** The server-side parts of a player that CraftPlayer builds on: inventory, open view, cursor. */
public abstract class PlayerBase extends StandInEntity {

	protected final StandInPlayerInventory inventory;
	protected final StandInView defaultView;
	protected StandInView openView;
	protected ItemStack cursor;

	protected PlayerBase(StandInServer server, Location location, UUID uuid) {
		super(server, location, uuid);
		this.inventory = new StandInPlayerInventory();
		this.defaultView = new StandInView(new StandInInventory(InventoryType.CRAFTING, 5, "container.crafting"), (CraftPlayer) this);
	}

	/** Puts the player somewhere without an event (the console's walking, after its PlayerMoveEvent). */
	public void moveTo(Location to) {
		move(to);
	}

	protected StandInServer server() {
		return server;
	}

	/** A view of inventory for this player, who becomes one of its viewers. */
	protected StandInView newView(Inventory top) {
		if (top instanceof StandInInventory) {
			((StandInInventory) top).viewers.add((CraftPlayer) this);
		}
		return new StandInView(top, (CraftPlayer) this);
	}

	/** Closes view: the player stops viewing it, and an item on the cursor goes back into the inventory. */
	protected void closeView(InventoryView view) {
		if (view.getTopInventory() instanceof StandInInventory) {
			((StandInInventory) view.getTopInventory()).viewers.remove(this);
		}
		if (openView == view) {
			openView = null;
		}
		if (cursor != null) {
			inventory.addItem(cursor);
			cursor = null;
		}
	}

	protected static String describe(Inventory inventory) {
		return inventory instanceof StandInInventory ? ((StandInInventory) inventory).describe() : "";
	}
}
