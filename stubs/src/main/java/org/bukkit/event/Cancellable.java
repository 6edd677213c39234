// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event;

/** An event whose action a listener can stop. */
public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
