// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.configuration;

import java.util.Map;

/** The root section of a configuration, with optional defaults. */
public interface Configuration extends ConfigurationSection {

	@Override
	void addDefault(String path, Object value);

	void addDefaults(Map<String, Object> defaults);

	void addDefaults(Configuration defaults);

	void setDefaults(Configuration defaults);

	Configuration getDefaults();

	ConfigurationOptions options();
}
