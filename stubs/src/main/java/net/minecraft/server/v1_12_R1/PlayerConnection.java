// Stand-in for net.minecraft.server v1_12_R1, written from BravizoTools' calls only.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A player's connection. The stand-in has no client: sendPacket applies the scoreboard packets to
 * what the client would keep (objectives, their scores, the objective in each display slot), and
 * renderSidebar() gives the sidebar as one line of text (null when none is shown).
 */
public class PlayerConnection {

	private final Map<String, String> titles = new HashMap<>();
	private final Map<String, Map<String, Integer>> scores = new HashMap<>();
	private final Map<Integer, String> slots = new HashMap<>();

	public void sendPacket(Packet<?> packet) {
		if (packet instanceof PacketPlayOutScoreboardObjective) {
			PacketPlayOutScoreboardObjective p = (PacketPlayOutScoreboardObjective) packet;
			if (p.mode == 1) {
				titles.remove(p.name);
				scores.remove(p.name);
				slots.values().remove(p.name);
			} else {
				titles.put(p.name, p.displayName);
				scores.computeIfAbsent(p.name, k -> new LinkedHashMap<>());
			}
		} else if (packet instanceof PacketPlayOutScoreboardDisplayObjective) {
			PacketPlayOutScoreboardDisplayObjective p = (PacketPlayOutScoreboardDisplayObjective) packet;
			if (p.name.isEmpty()) {
				slots.remove(p.slot);
			} else {
				slots.put(p.slot, p.name);
			}
		} else if (packet instanceof PacketPlayOutScoreboardScore) {
			PacketPlayOutScoreboardScore p = (PacketPlayOutScoreboardScore) packet;
			Map<String, Integer> map = scores.get(p.objective);
			if (map != null) {
				map.put(p.entry, p.score);
			}
		}
	}

	/** The sidebar as the client shows it: title, then the entries by score (highest first). */
	public String renderSidebar() {
		String name = slots.get(1);
		if (name == null || !titles.containsKey(name)) {
			return null;
		}
		StringBuilder sb = new StringBuilder("\"").append(titles.get(name)).append('"');
		List<Map.Entry<String, Integer>> entries = new ArrayList<>(scores.get(name).entrySet());
		entries.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
		for (Map.Entry<String, Integer> e : entries) {
			sb.append(" | ").append(e.getKey()).append(" = ").append(e.getValue());
		}
		return sb.toString();
	}
}
