// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player's inventory, 41 slots: 0-8 the hot bar, 9-35 the rest of the storage, 36-39 boots,
 * leggings, chestplate, helmet, 40 the off hand. The main hand is the held hot bar slot; an empty
 * hand reads as a fresh AIR stack of amount 0.
 */
public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {

	int held;

	StandInPlayerInventory() {
		super(InventoryType.PLAYER, 41, "container.inventory");
	}

	@Override
	int storageSize() {
		return 36;
	}

	private static ItemStack orAir(ItemStack item) {
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	@Override
	public ItemStack getItemInMainHand() {
		return orAir(getItem(held));
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		setItem(held, item);
	}

	@Override
	public void setItemInOffHand(ItemStack item) {
		setItem(40, item);
	}

	@Override
	public ItemStack getItemInHand() {
		return getItemInMainHand();
	}

	@Override
	public void setItemInHand(ItemStack stack) {
		setItemInMainHand(stack);
	}

	@Override
	public int getHeldItemSlot() {
		return held;
	}

	/** Moves the held slot (0-8) without an event, as a plug-in's call does. */
	@Override
	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		}
		held = slot;
	}
}
