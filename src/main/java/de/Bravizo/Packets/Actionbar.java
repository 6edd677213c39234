package de.Bravizo.Packets;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class Actionbar {

	/**
	 * Shows the text above the player's hot bar. An empty text clears what is shown there.
	 */
	public static void sendActionBar(Player p, String text) {
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(text));
	}

}
