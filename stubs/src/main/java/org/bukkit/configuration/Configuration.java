// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.configuration;

/** The root section of a configuration, with optional defaults. */
public interface Configuration extends ConfigurationSection {

	Configuration getDefaults();

	ConfigurationOptions options();
}
