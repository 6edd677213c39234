// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command of a plug-in's plugin.yml, run by its executor (the plug-in itself until one is set). */
public final class PluginCommand extends Command {

	private final Plugin owningPlugin;
	private CommandExecutor executor;

	protected PluginCommand(String name, Plugin owner) {
		super(name);
		this.owningPlugin = owner;
		this.executor = owner instanceof CommandExecutor ? (CommandExecutor) owner : null;
	}

	/** Runs the executor; when it returns false the usage (if any) is sent, "<command>" replaced by the label. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (!owningPlugin.isEnabled()) {
			throw new IllegalStateException("Cannot execute command '" + commandLabel + "' in plugin " + owningPlugin.getDescription().getFullName() + " - plugin is disabled.");
		}
		if (!testPermissionSilent(sender)) {
			sender.sendMessage(getPermissionMessage() != null ? getPermissionMessage() : "§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
			return true;
		}
		boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
		if (!success && usageMessage.length() > 0) {
			for (String line : usageMessage.replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor == null ? (owningPlugin instanceof CommandExecutor ? (CommandExecutor) owningPlugin : null) : executor;
	}

	public Plugin getPlugin() {
		return owningPlugin;
	}

	/** Made by the stand-in server for each command of a plugin.yml. */
	public static PluginCommand create(String name, Plugin owner) {
		return new PluginCommand(name, owner);
	}
}
