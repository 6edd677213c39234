// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.command;

import org.bukkit.Server;

/** Whoever runs a command: a player or the console. */
public interface CommandSender {

	void sendMessage(String message);

	Server getServer();

	String getName();

	boolean hasPermission(String name);

	boolean isOp();

	void setOp(boolean value);
}
