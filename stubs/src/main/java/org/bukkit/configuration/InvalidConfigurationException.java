// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.configuration;

/** A configuration text that cannot be parsed. */
public class InvalidConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String msg) {
		super(msg);
	}

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
