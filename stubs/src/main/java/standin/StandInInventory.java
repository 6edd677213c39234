// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Slots of item stacks. setItem stores a copy; getItem gives the stored stack itself, so changing
 * its amount changes the slot (as the server's item mirrors do); a stack of AIR or amount 0 or
 * less is an empty slot (null). Players viewing it see each setItem (printed).
 */
public class StandInInventory implements Inventory {

	final ItemStack[] items;
	final InventoryType type;
	final String title;
	final List<HumanEntity> viewers = new ArrayList<>();
	private int maxStackSize = 64;

	StandInInventory(InventoryType type, int size, String title) {
		this.type = type;
		this.items = new ItemStack[size];
		this.title = title;
	}

	static boolean empty(ItemStack item) {
		return item == null || item.getType() == null || item.getType() == Material.AIR || item.getAmount() <= 0;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	/** The title (for custom inventories the name is the title). */
	@Override
	public String getName() {
		return title;
	}

	@Override
	public ItemStack getItem(int index) {
		if (empty(items[index])) {
			items[index] = null;
		}
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = empty(item) ? null : item.clone();
		for (HumanEntity viewer : new ArrayList<>(viewers)) {
			if (viewer instanceof CraftPlayer) {
				((CraftPlayer) viewer).show("slot " + index + ": " + StandInServer.item(items[index]));
			}
		}
	}

	private int maxFor(ItemStack item) {
		int max = item.getMaxStackSize();
		return Math.min(max <= 0 ? 64 : max, maxStackSize);
	}

	/** The slots addItem fills, in order (the player's inventory: its 36 storage slots). */
	int storageSize() {
		return items.length;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < add.length; n++) {
			ItemStack item = add[n];
			if (empty(item)) {
				continue;
			}
			int amount = item.getAmount();
			for (int i = 0; i < storageSize() && amount > 0; i++) {
				ItemStack slot = getItem(i);
				if (slot != null && slot.isSimilar(item) && slot.getAmount() < maxFor(slot)) {
					int move = Math.min(amount, maxFor(slot) - slot.getAmount());
					slot.setAmount(slot.getAmount() + move);
					amount -= move;
				}
			}
			for (int i = 0; i < storageSize() && amount > 0; i++) {
				if (getItem(i) == null) {
					ItemStack put = item.clone();
					put.setAmount(Math.min(amount, maxFor(item)));
					amount -= put.getAmount();
					setItem(i, put);
				}
			}
			if (amount > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(amount);
				left.put(n, rest);
			}
		}
		return left;
	}

	@Override
	public ItemStack[] getContents() {
		ItemStack[] out = new ItemStack[items.length];
		for (int i = 0; i < items.length; i++) {
			out[i] = getItem(i);
		}
		return out;
	}

	@Override
	public void setContents(ItemStack[] contents) {
		if (contents.length > items.length) {
			throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
		}
		for (int i = 0; i < items.length; i++) {
			setItem(i, i < contents.length ? contents[i] : null);
		}
	}

	@Override
	public boolean contains(int materialId) {
		return first(Material.getMaterial(materialId)) >= 0;
	}

	@Override
	public int first(Material material) {
		for (int i = 0; i < items.length; i++) {
			if (getItem(i) != null && items[i].getType() == material) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void remove(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (getItem(i) != null && items[i].equals(item)) {
				setItem(i, null);
			}
		}
	}

	@Override
	public void clear() {
		for (int i = 0; i < items.length; i++) {
			setItem(i, null);
		}
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public InventoryType getType() {
		return type;
	}

	@Override
	public ListIterator<ItemStack> iterator() {
		return iterator(0);
	}

	@Override
	public ListIterator<ItemStack> iterator(int index) {
		List<ItemStack> list = new ArrayList<>(Arrays.asList(getContents()));
		return list.listIterator(index < 0 ? list.size() + index : index);
	}

	/** All non-empty slots, as "SLOT=ITEM" separated by spaces. */
	String describe() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (getItem(i) != null) {
				sb.append(sb.length() == 0 ? "" : " ").append(i).append('=').append(StandInServer.item(items[i]));
			}
		}
		return sb.toString();
	}
}
