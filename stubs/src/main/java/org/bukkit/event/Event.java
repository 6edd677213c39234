// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event;

/** Something that happened on the server, passed to the listeners' @EventHandler methods. */
public abstract class Event {

	public String getEventName() {
		return getClass().getSimpleName();
	}

	/** Whether the server goes ahead with a part of an event. */
	public enum Result {
		DENY,
		DEFAULT,
		ALLOW
	}
}
