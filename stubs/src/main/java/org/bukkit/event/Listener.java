// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods receive events. */
public interface Listener {
}
