// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;

/**
 * What the server keeps of a player between joins (in memory): op, the permissions the console
 * gave, locale, game mode, and where the player left with the inventory.
 */
public class PlayerData {

	public boolean op;
	public final Map<String, Boolean> permissions = new HashMap<>();
	public String locale = "en_US";
	public GameMode gameMode = GameMode.SURVIVAL;
	public int joins;
	Location location;
	ItemStack[] contents;
	int held;

	/** Keeps location, inventory and held slot of the player. */
	public void save(CraftPlayer player) {
		location = player.getLocation();
		contents = player.getInventory().getContents();
		for (int i = 0; i < contents.length; i++) {
			contents[i] = contents[i] == null ? null : contents[i].clone();
		}
		held = player.getInventory().getHeldItemSlot();
	}

	void restore(CraftPlayer player) {
		if (contents != null) {
			player.getInventory().setContents(contents);
			player.getInventory().setHeldItemSlot(held);
		}
	}
}
