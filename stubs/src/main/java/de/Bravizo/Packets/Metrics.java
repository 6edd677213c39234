// Stand-in for the bStats client that plug-ins copy into their own package, written from
// BravizoTools' call only: no served version has a Metrics(plugin) constructor. It sends nothing.
package de.Bravizo.Packets;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	public Metrics(JavaPlugin plugin) {
	}
}
