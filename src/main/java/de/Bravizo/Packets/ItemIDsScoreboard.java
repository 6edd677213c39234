/*
 * Shows a player an objective with two lines, using raw 1.12 server packets rather than the Bukkit
 * scoreboard API. One line gives the id and durability of the item in the main hand, the other the
 * id and data of the block being looked at. Each call builds a fresh board and an objective named
 * after the player, then resends remove, create, display and both scores, so repeated calls
 * refresh the values. When the command is off in the config or for this user, only the remove
 * packet is sent, which clears what an earlier call showed.
 */
package de.Bravizo.Packets;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;

import java.util.Set;

import net.minecraft.server.v1_12_R1.IScoreboardCriteria;
import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardObjective;
import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_12_R1.Scoreboard;
import net.minecraft.server.v1_12_R1.ScoreboardObjective;
import net.minecraft.server.v1_12_R1.ScoreboardScore;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ItemIDsScoreboard {

	public void set(Player p) {
		// Players without the Ids permission get no packets at all, not even the removal.
		if(!p.hasPermission(Variables.permission + "Ids")) return;

		Scoreboard board = new Scoreboard();
		ScoreboardObjective obj = board.registerObjective(p.getName(), IScoreboardCriteria.b);
		obj.setDisplayName("§3" + "ItemIDs");

		// The second argument is the packet mode, where 1 removes the objective and 0 creates it.
		// Sending the removal first avoids a duplicate of the same-named objective from an earlier
		// call.
		PacketPlayOutScoreboardObjective removePacket = new PacketPlayOutScoreboardObjective(obj, 1);
		PacketPlayOutScoreboardObjective createPacket = new PacketPlayOutScoreboardObjective(obj, 0);
		PacketPlayOutScoreboardDisplayObjective displayPacket = new PacketPlayOutScoreboardDisplayObjective(1, obj);

		if(Files.getConfig().isEnabled("Command.Ids")) {
			if(Files.getUsers(p.getName()).isEnabled(p.getName(), "Ids")) {
				// With a null set only air counts as transparent, and the search reaches at most
				// 100 blocks. A miss is caught by the null and AIR check below.
				Block b = p.getTargetBlock((Set<Material>) null, 100);
				ScoreboardScore score1;
				ScoreboardScore score2;

				// An empty hand shows the placeholder "0 : 0" rather than reading the air item's
				// id.
				if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getType() != Material.AIR) {
					score1 = new ScoreboardScore(board, obj, "§eItemInHand §7- §6" + p.getInventory().getItemInMainHand().getTypeId() + "§f : §6" + p.getInventory().getItemInMainHand().getDurability());
				} else {
					score1 = new ScoreboardScore(board, obj, "§eItemInHand §7- §60 §f: §60");
				}

				if(b != null && b.getType() != Material.AIR) {
					score2 = new ScoreboardScore(board, obj, "§eLookingAt §7- §6" + b.getTypeId() + "§f : §6" + b.getData());
				} else {
					score2 = new ScoreboardScore(board, obj, "§eLookingAt §7- §60 §f: §60");
				}

				// The scores are sent after the remove, create and display packets, so they arrive
				// once the objective exists on the client.
				PacketPlayOutScoreboardScore sp1 = new PacketPlayOutScoreboardScore(score1);
				PacketPlayOutScoreboardScore sp2 = new PacketPlayOutScoreboardScore(score2);

				((CraftPlayer) p).getHandle().playerConnection.sendPacket(removePacket);
				((CraftPlayer) p).getHandle().playerConnection.sendPacket(createPacket);
				((CraftPlayer) p).getHandle().playerConnection.sendPacket(displayPacket);
				((CraftPlayer) p).getHandle().playerConnection.sendPacket(sp1);
				((CraftPlayer) p).getHandle().playerConnection.sendPacket(sp2);
			} else {
				((CraftPlayer) p).getHandle().playerConnection.sendPacket(removePacket);
			}
		} else {
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(removePacket);
		}

	}

}
