// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

/** An event about an entity. */
public abstract class EntityEvent extends Event {
}
