// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package standin.items;

import org.bukkit.Bukkit;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Meta of SKULL_ITEM: the owner's name (for player heads). */
public class StandInSkullMeta extends StandInItemMeta implements SkullMeta {

	private String owner;

	public StandInSkullMeta(ItemMeta from) {
		super(from);
		if (from instanceof SkullMeta) {
			this.owner = ((SkullMeta) from).getOwner();
		}
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public boolean hasOwner() {
		return owner != null && !owner.isEmpty();
	}

	@Override
	public boolean setOwner(String name) {
		if (name != null && name.length() > 16) {
			return false;
		}
		// This stub stores only the name as given, while CraftBukkit builds a player profile for
		// it, looking the name up in the server's user cache.
		this.owner = name;
		return true;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && !hasOwner();
	}

	@Override
	public StandInSkullMeta clone() {
		return (StandInSkullMeta) super.clone();
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		StandInSkullMeta that = (StandInSkullMeta) obj;
		return hasOwner() ? that.hasOwner() && owner.equals(that.owner) : !that.hasOwner();
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 61 + (hasOwner() ? owner.hashCode() : 0);
	}

	@Override
	protected String metaType() {
		return "SKULL";
	}

	@Override
	protected void appendFields(StringBuilder sb) {
		super.appendFields(sb);
		if (hasOwner()) {
			sep(sb).append("skull-owner=").append(owner);
		}
	}
}
