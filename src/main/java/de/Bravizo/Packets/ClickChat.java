/*
 * Builds BungeeCord chat components in which one part can show hover text and run a command when
 * clicked, and sends them to a player through Spigot. sendMessage splits a message on '#' into a
 * plain lead-in and a clickable part, then appends the clickable component as an extra of the
 * plain one.
 */
package de.Bravizo.Packets;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class ClickChat {

	private TextComponent tc;

	public ClickChat(String message, String hover, String click) {
		TextComponent tc = new TextComponent(message);

		// A null hover or click leaves that event unset.
		if(hover != null) {
			HoverEvent e = new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(hover).create());
			tc.setHoverEvent(e);
		}

		if(click != null) {
			// With RUN_COMMAND the client sends the click string when the text is clicked.
			ClickEvent e = new ClickEvent(ClickEvent.Action.RUN_COMMAND, click);
			tc.setClickEvent(e);
		}

		this.tc = tc;
	}

	public ClickChat(String message) {
		this.tc = new TextComponent(message);
	}

	public void addText(ClickChat cc) {
		tc.addExtra(cc.getComponent());
	}

	public TextComponent getComponent() {
		return tc;
	}

	public void setComponent(TextComponent tc) {
		this.tc = tc;
	}

	public static void sendMessage(Player p, String message, String hover, String click) {
		// The text before the first '#' is plain and the text after it is clickable, so "Click
		// #here" gives "Click " and "here". Anything after a second '#' is dropped, and a message
		// with no '#' throws ArrayIndexOutOfBoundsException on the next line.
		String plainText = message.split("#")[0];
		String clickText = message.split("#")[1];

		ClickChat cc = new ClickChat(plainText);
		ClickChat cc2 = new ClickChat(clickText, hover, click);

		cc.addText(cc2);
		p.spigot().sendMessage(cc.getComponent());
	}

}
