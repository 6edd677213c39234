// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package standin.items;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Chooses, creates and converts the meta kind of each item type. */
public final class ItemMetas {

	private ItemMetas() {
	}

	/** The kinds of meta a type can carry. */
	private enum Kind {
		NONE,
		PLAIN,
		SKULL,
		LEATHER_ARMOR,
		POTION
	}

	private static Kind kindOf(Material material) {
		if (material == null || material == Material.AIR) {
			return Kind.NONE;
		}
		switch (material) {
		case SKULL_ITEM:
			return Kind.SKULL;
		case LEATHER_HELMET:
		case LEATHER_CHESTPLATE:
		case LEATHER_LEGGINGS:
		case LEATHER_BOOTS:
			return Kind.LEATHER_ARMOR;
		case POTION:
		case SPLASH_POTION:
		case LINGERING_POTION:
		case TIPPED_ARROW:
			return Kind.POTION;
		default:
			return Kind.PLAIN;
		}
	}

	private static Kind kindOf(ItemMeta meta) {
		if (meta instanceof StandInSkullMeta) {
			return Kind.SKULL;
		}
		if (meta instanceof StandInLeatherArmorMeta) {
			return Kind.LEATHER_ARMOR;
		}
		if (meta instanceof StandInPotionMeta) {
			return Kind.POTION;
		}
		return Kind.PLAIN;
	}

	/** A new empty meta for the type; null for AIR. */
	public static ItemMeta forMaterial(Material material) {
		return convert(null, kindOf(material));
	}

	/** True if the meta can be set on a stack of the type. */
	public static boolean isApplicable(ItemMeta meta, Material material) {
		Kind kind = kindOf(material);
		if (kind == Kind.NONE) {
			return false;
		}
		Kind metaKind = kindOf(meta);
		return metaKind == Kind.PLAIN || metaKind == kind;
	}

	/** The meta itself if it is of the type's kind, else a new meta of that kind with its common parts. */
	public static ItemMeta asMetaFor(ItemMeta meta, Material material) {
		Kind kind = kindOf(material);
		if (kind == kindOf(meta) && meta instanceof StandInItemMeta) {
			return meta;
		}
		return convert(meta, kind);
	}

	/** True if the meta holds nothing a stack would keep. */
	public static boolean isEmpty(ItemMeta meta) {
		return meta == null || (meta instanceof StandInItemMeta && ((StandInItemMeta) meta).isEmpty());
	}

	private static ItemMeta convert(ItemMeta from, Kind kind) {
		switch (kind) {
		case SKULL:
			return new StandInSkullMeta(from);
		case LEATHER_ARMOR:
			return new StandInLeatherArmorMeta(from);
		case POTION:
			return new StandInPotionMeta(from);
		case PLAIN:
			return new StandInItemMeta(from);
		default:
			return null;
		}
	}
}
