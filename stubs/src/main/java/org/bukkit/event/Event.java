// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event;

/** Something that happened on the server, passed to the listeners' @EventHandler methods. */
public abstract class Event {

	private final boolean async;

	public Event() {
		this(false);
	}

	public Event(boolean isAsync) {
		this.async = isAsync;
	}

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
