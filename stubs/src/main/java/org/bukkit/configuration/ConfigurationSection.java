// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

/**
 * A section of a configuration: keys to values or nested sections. Paths join keys with ".";
 * empty path parts are ignored, so "a." names the section "a" itself.
 */
public interface ConfigurationSection {

	/** The keys of this section; with deep, the paths of all nested keys too. */
	Set<String> getKeys(boolean deep);

	Map<String, Object> getValues(boolean deep);

	/** True if the path has a value (or a default). */
	boolean contains(String path);

	boolean contains(String path, boolean ignoreDefault);

	String getCurrentPath();

	String getName();

	Configuration getRoot();

	ConfigurationSection getParent();

	Object get(String path);

	Object get(String path, Object def);

	/** Sets a value, creating sections on the way; null removes the key. */
	void set(String path, Object value);

	ConfigurationSection createSection(String path);

	String getString(String path);

	String getString(String path, String def);

	int getInt(String path);

	int getInt(String path, int def);

	boolean getBoolean(String path);

	boolean getBoolean(String path, boolean def);

	long getLong(String path);

	long getLong(String path, long def);

	ConfigurationSection getConfigurationSection(String path);

	boolean isConfigurationSection(String path);

	ConfigurationSection getDefaultSection();
}
