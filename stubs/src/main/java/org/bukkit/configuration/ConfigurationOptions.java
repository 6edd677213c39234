// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.configuration;

/** Options of a configuration: the path separator and whether defaults are copied. */
public class ConfigurationOptions {

	private char pathSeparator = '.';
	private boolean copyDefaults = false;

	public char pathSeparator() {
		return pathSeparator;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}
}
