// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.inventory.meta;

/** Meta of a skull item: the owner of a player head. */
public interface SkullMeta extends ItemMeta {

	String getOwner();

	boolean hasOwner();

	/** Sets the owner's name (null removes it); false if the name is longer than 16 characters. */
	boolean setOwner(String owner);

	@Override
	SkullMeta clone();
}
