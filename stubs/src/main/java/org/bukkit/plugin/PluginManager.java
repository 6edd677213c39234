// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/** Knows the plug-ins and dispatches events to their listeners. */
public interface PluginManager {

	/** The plug-in with that name (loaded, enabled or not), or null. */
	Plugin getPlugin(String name);

	/** Calls every registered @EventHandler method whose parameter type accepts the event. */
	void callEvent(Event event) throws IllegalStateException;

	/** Registers the listener's public methods annotated with @EventHandler. */
	void registerEvents(Listener listener, Plugin plugin);

	void enablePlugin(Plugin plugin);

	void disablePlugin(Plugin plugin);
}
