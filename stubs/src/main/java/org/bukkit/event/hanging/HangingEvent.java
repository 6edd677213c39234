// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.event.Event;

/** An event about a hanging entity (painting, item frame). */
public abstract class HangingEvent extends Event {

	protected Hanging hanging;

	protected HangingEvent(Hanging painting) {
		this.hanging = painting;
	}

	public Hanging getEntity() {
		return hanging;
	}
}
