// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.material;

import org.bukkit.Material;

/** A block or item type with its data byte. */
public class MaterialData implements Cloneable {

	private final int type;
	private byte data = 0;

	@Deprecated
	public MaterialData(int type) {
		this(type, (byte) 0);
	}

	@Deprecated
	public MaterialData(int type, byte data) {
		this.type = type;
		this.data = data;
	}

	@Deprecated
	public MaterialData(Material type, byte data) {
		this(type.getId(), data);
	}

	@Deprecated
	public byte getData() {
		return data;
	}

	@Deprecated
	public void setData(byte data) {
		this.data = data;
	}

	public Material getItemType() {
		return Material.getMaterial(type);
	}

	@Deprecated
	public int getItemTypeId() {
		return type;
	}

	@Override
	public String toString() {
		return getItemType() + "(" + getData() + ")";
	}

	@Override
	public int hashCode() {
		return (type << 8) ^ data;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MaterialData)) {
			return false;
		}
		MaterialData md = (MaterialData) obj;
		return md.type == type && md.data == data;
	}

	@Override
	public MaterialData clone() {
		try {
			return (MaterialData) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
