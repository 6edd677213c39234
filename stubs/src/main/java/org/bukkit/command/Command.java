// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** A command with its name, aliases, description and usage. */
public abstract class Command {

	private String name;
	private String label;
	private List<String> aliases;
	protected String description;
	protected String usageMessage;
	private String permission;
	private String permissionMessage;

	protected Command(String name) {
		this(name, "", "/" + name, new ArrayList<String>());
	}

	protected Command(String name, String description, String usageMessage, List<String> aliases) {
		this.name = name;
		this.label = name;
		this.description = description;
		this.usageMessage = usageMessage;
		this.aliases = aliases;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public Command setAliases(List<String> aliases) {
		this.aliases = aliases;
		return this;
	}

	public Command setDescription(String description) {
		this.description = description == null ? "" : description;
		return this;
	}

	public Command setUsage(String usage) {
		this.usageMessage = usage == null ? "" : usage;
		return this;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String getPermissionMessage() {
		return permissionMessage;
	}

	public Command setPermissionMessage(String permissionMessage) {
		this.permissionMessage = permissionMessage;
		return this;
	}

	/** True if the sender may run this command (no permission set, or the sender has it). */
	public boolean testPermissionSilent(CommandSender target) {
		return permission == null || permission.isEmpty() || target.hasPermission(permission);
	}

	@Override
	public String toString() {
		return getClass().getName() + '(' + name + ')';
	}
}
