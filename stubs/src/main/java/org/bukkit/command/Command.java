// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.command;

/** A command with its name, usage and permission. */
public abstract class Command {

	private String name;
	protected String usageMessage;
	private String permission;
	private String permissionMessage;

	protected Command(String name) {
		this.name = name;
		this.usageMessage = "/" + name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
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
