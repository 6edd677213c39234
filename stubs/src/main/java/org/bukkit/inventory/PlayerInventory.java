// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.inventory;

/** A player's inventory: 36 storage slots (0-8 the hot bar), armour and off hand. */
public interface PlayerInventory extends Inventory {

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	void setItemInOffHand(ItemStack item);

	@Deprecated
	ItemStack getItemInHand();

	@Deprecated
	void setItemInHand(ItemStack stack);

	int getHeldItemSlot();

	void setHeldItemSlot(int slot);
}
