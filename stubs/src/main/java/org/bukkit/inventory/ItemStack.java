// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

import standin.items.ItemMetas;

/**
 * A stack of items: type, amount, durability (the data value of blocks) and meta. getItemMeta()
 * gives a copy; changes count only after setItemMeta().
 */
public class ItemStack implements Cloneable {

	private int type = 0;
	private int amount = 0;
	private short durability = 0;
	private ItemMeta meta;

	@Deprecated
	protected ItemStack() {
	}

	@Deprecated
	public ItemStack(int type) {
		this(type, 1);
	}

	public ItemStack(Material type) {
		this(type, 1);
	}

	@Deprecated
	public ItemStack(int type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount) {
		this(type.getId(), amount);
	}

	@Deprecated
	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(Material type, int amount, short damage) {
		this(type.getId(), amount, damage);
	}

	@Deprecated
	public ItemStack(int type, int amount, short damage, Byte data) {
		this(type, amount, damage);
		if (data != null) {
			this.durability = data;
		}
	}

	@Deprecated
	public ItemStack(Material type, int amount, short damage, Byte data) {
		this(type.getId(), amount, damage, data);
	}

	public Material getType() {
		return Material.getMaterial(type);
	}

	/** Changes the type; the meta is carried over as far as the new type allows. */
	public void setType(Material type) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		setTypeId(type.getId());
	}

	@Deprecated
	public int getTypeId() {
		return type;
	}

	@Deprecated
	public void setTypeId(int type) {
		this.type = type;
		if (this.meta != null) {
			this.meta = ItemMetas.asMetaFor(meta, getType());
		}
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** The type with the durability as its data byte. */
	public MaterialData getData() {
		return new MaterialData(type, (byte) durability);
	}

	public void setDurability(final short durability) {
		this.durability = durability;
	}

	public short getDurability() {
		return durability;
	}

	/** The type's maximum stack size, or -1 for an unknown type. */
	public int getMaxStackSize() {
		Material material = getType();
		return material == null ? -1 : material.getMaxStackSize();
	}

	@Override
	public String toString() {
		StringBuilder toString = new StringBuilder("ItemStack{").append(getType()).append(" x ").append(getAmount());
		if (hasItemMeta()) {
			toString.append(", ").append(meta);
		}
		return toString.append('}').toString();
	}

	/** Similar and of the same amount. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ItemStack)) {
			return false;
		}
		ItemStack stack = (ItemStack) obj;
		return getAmount() == stack.getAmount() && isSimilar(stack);
	}

	/** Same type, durability and meta; the amount is ignored. */
	public boolean isSimilar(ItemStack stack) {
		if (stack == null) {
			return false;
		}
		if (stack == this) {
			return true;
		}
		if (getTypeId() != stack.getTypeId() || getDurability() != stack.getDurability() || hasItemMeta() != stack.hasItemMeta()) {
			return false;
		}
		return !hasItemMeta() || meta.equals(stack.meta);
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack itemStack = (ItemStack) super.clone();
			if (this.meta != null) {
				itemStack.meta = this.meta.clone();
			}
			return itemStack;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public int hashCode() {
		int hash = 1;
		hash = hash * 31 + getTypeId();
		hash = hash * 31 + getAmount();
		hash = hash * 31 + (getDurability() & 0xffff);
		hash = hash * 31 + (hasItemMeta() ? meta.hashCode() : 0);
		return hash;
	}

	/** A copy of the meta (a new empty one when none is set); null for AIR. */
	public ItemMeta getItemMeta() {
		return this.meta == null ? ItemMetas.forMaterial(getType()) : this.meta.clone();
	}

	/** True if a meta with content is set. */
	public boolean hasItemMeta() {
		return meta != null && !ItemMetas.isEmpty(meta);
	}

	/** Stores a copy of itemMeta (null removes the meta); false if the meta does not fit the type. */
	public boolean setItemMeta(ItemMeta itemMeta) {
		return setItemMeta0(itemMeta, getType());
	}

	private boolean setItemMeta0(ItemMeta itemMeta, Material material) {
		if (itemMeta == null) {
			this.meta = null;
			return true;
		}
		if (!ItemMetas.isApplicable(itemMeta, material)) {
			return false;
		}
		this.meta = ItemMetas.asMetaFor(itemMeta, material);
		if (this.meta == itemMeta) {
			this.meta = itemMeta.clone();
		}
		return true;
	}
}
