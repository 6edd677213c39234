// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player's inventory, 41 slots: 0-8 the hot bar, 9-35 the rest of the storage, 36-39 boots,
 * leggings, chestplate, helmet, 40 the off hand. The main hand is the held hot bar slot; an empty
 * hand reads as a fresh AIR stack of amount 0.
 */
public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {

	private final CraftPlayer player;
	int held;

	StandInPlayerInventory(CraftPlayer player) {
		super(player, InventoryType.PLAYER, 41, "container.inventory");
		this.player = player;
	}

	@Override
	int storageSize() {
		return 36;
	}

	private static ItemStack orAir(ItemStack item) {
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	@Override
	public ItemStack[] getArmorContents() {
		return Arrays.copyOfRange(getContents(), 36, 40);
	}

	@Override
	public ItemStack[] getExtraContents() {
		return new ItemStack[] { getItem(40) };
	}

	@Override
	public ItemStack getHelmet() {
		return getItem(39);
	}

	@Override
	public ItemStack getChestplate() {
		return getItem(38);
	}

	@Override
	public ItemStack getLeggings() {
		return getItem(37);
	}

	@Override
	public ItemStack getBoots() {
		return getItem(36);
	}

	@Override
	public void setArmorContents(ItemStack[] armor) {
		for (int i = 0; i < 4; i++) {
			setItem(36 + i, armor != null && i < armor.length ? armor[i] : null);
		}
	}

	@Override
	public void setExtraContents(ItemStack[] extra) {
		setItem(40, extra != null && extra.length > 0 ? extra[0] : null);
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		setItem(39, helmet);
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		setItem(38, chestplate);
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		setItem(37, leggings);
	}

	@Override
	public void setBoots(ItemStack boots) {
		setItem(36, boots);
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
	public ItemStack getItemInOffHand() {
		return orAir(getItem(40));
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

	@Override
	public HumanEntity getHolder() {
		return player;
	}
}
