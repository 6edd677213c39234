// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit;

import java.util.Random;

import org.bukkit.command.CommandSender;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.Plugin;

/** Settings for loading or creating a world; Bukkit.createWorld(creator) loads it. */
public class WorldCreator {

	private final String name;
	private long seed;
	private World.Environment environment = World.Environment.NORMAL;
	private ChunkGenerator generator = null;
	private WorldType type = WorldType.NORMAL;
	private boolean generateStructures = true;

	public WorldCreator(String name) {
		if (name == null) {
			throw new IllegalArgumentException("World name cannot be null");
		}
		this.name = name;
		this.seed = new Random().nextLong();
	}

	public String name() {
		return name;
	}

	public long seed() {
		return seed;
	}

	public WorldCreator seed(long seed) {
		this.seed = seed;
		return this;
	}

	public World.Environment environment() {
		return environment;
	}

	public WorldCreator environment(World.Environment env) {
		this.environment = env;
		return this;
	}

	public WorldType type() {
		return type;
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}

	public ChunkGenerator generator() {
		return generator;
	}

	/** Uses the generator "plugin[:id]", as the plug-in's getDefaultWorldGenerator gives it. */
	public WorldCreator generator(String generator) {
		this.generator = getGeneratorForName(name, generator, Bukkit.getConsoleSender());
		return this;
	}

	public WorldCreator generateStructures(boolean generate) {
		this.generateStructures = generate;
		return this;
	}

	public boolean generateStructures() {
		return generateStructures;
	}

	/**
	 * Asks the enabled plug-in named before the first ":" of name for its generator, passing what
	 * follows the ":" as id (null without one). Gives null, with a message to output, if there is
	 * no such enabled plug-in.
	 */
	public static ChunkGenerator getGeneratorForName(String world, String name, CommandSender output) {
		ChunkGenerator result = null;
		if (world == null) {
			throw new IllegalArgumentException("World name must be specified");
		}
		if (name != null) {
			String[] split = name.split(":", 2);
			String id = split.length > 1 ? split[1] : null;
			Plugin plugin = Bukkit.getPluginManager().getPlugin(split[0]);
			if (plugin == null) {
				output.sendMessage("Could not set generator for world '" + world + "': Plugin '" + split[0] + "' does not exist");
			} else if (!plugin.isEnabled()) {
				output.sendMessage("Could not set generator for world '" + world + "': Plugin '" + plugin.getName() + "' is not enabled");
			} else {
				result = plugin.getDefaultWorldGenerator(world, id);
			}
		}
		return result;
	}
}
