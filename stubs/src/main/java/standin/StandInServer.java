// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.generator.ChunkGenerator.ChunkData;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

/**
 * The stand-in server: worlds in memory, players made by the console, plug-ins from plugins/*.jar
 * and from a plugin.yml on the class path, events, commands, a scheduler driven by "tick", boss
 * bars. The working directory is the server folder. Every line printed goes through log(String).
 * Console commands: see Console.
 */
public class StandInServer implements Server {

	private static PrintStream out = System.out;
	private static final List<String> captured = new ArrayList<>();

	final Map<String, StandInWorld> worlds = new LinkedHashMap<>();
	/** Online players by lower-case name. */
	final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	final Map<String, PlayerData> playerData = new HashMap<>();
	private final Map<String, Command> commands = new LinkedHashMap<>();
	private final List<JavaPlugin> loadOrder = new ArrayList<>();
	final StandInPluginManager pluginManager = new StandInPluginManager(this);
	final StandInScheduler scheduler = new StandInScheduler(this);
	final StandInConsoleSender console = new StandInConsoleSender(this);
	final Physics physics = new Physics(this);
	private final Console consoleCommands = new Console(this);
	private final File container = new File(".");
	private long currentTick;
	private boolean stopped;

	private StandInServer() {
	}

	// Output

	/** Prints a line (to standard output) and keeps it for the run(String) in progress. */
	public static synchronized void log(String line) {
		out.println(line);
		captured.add(line);
	}

	/** Prints "[server] error: WHAT: EXCEPTION" and the stack trace (to standard error). */
	public static void error(String what, Throwable t) {
		log("[server] error: " + what + ": " + t);
		t.printStackTrace();
	}

	/** A coordinate: at most three decimals, at least one ("64.0", "0.5", "12.346"). */
	public static String fmt(double d) {
		String s = String.format(Locale.ROOT, "%.3f", d).replaceAll("0+$", "");
		return s.endsWith(".") ? s + "0" : s;
	}

	/** "WORLD X Y Z" of a location. */
	public static String where(Location l) {
		return (l.getWorld() == null ? "null" : l.getWorld().getName()) + " " + fmt(l.getX()) + " " + fmt(l.getY()) + " " + fmt(l.getZ());
	}

	/** An item as "ID:DATA xAMOUNT "NAME" [LORE|LORE] {ENCHANTMENT:LEVEL}", or "empty". */
	public static String item(ItemStack item) {
		if (StandInInventory.empty(item)) {
			return "empty";
		}
		StringBuilder sb = new StringBuilder().append(item.getTypeId()).append(':').append(item.getDurability()).append(" x").append(item.getAmount());
		if (item.hasItemMeta()) {
			ItemMeta meta = item.getItemMeta();
			if (meta.hasDisplayName()) {
				sb.append(" \"").append(meta.getDisplayName()).append('"');
			}
			if (meta.hasLore()) {
				sb.append(" [").append(String.join("|", meta.getLore())).append(']');
			}
			if (meta.hasEnchants()) {
				List<String> list = new ArrayList<>();
				for (Map.Entry<Enchantment, Integer> e : meta.getEnchants().entrySet()) {
					list.add(e.getKey().getName() + ":" + e.getValue());
				}
				sb.append(" {").append(String.join(",", list)).append('}');
			}
		}
		return sb.toString().replace("\n", "\\n");
	}

	// Start, console, stop

	/**
	 * Starts the server in this process as main does, without reading standard input: the world
	 * "world", then the stand-ins of WorldEdit and Multiverse-Core (if wanted), then the plug-ins.
	 */
	public static StandInServer start(boolean withWorldEdit, boolean withMultiverse) {
		StandInServer server = new StandInServer();
		Bukkit.setServer(server);
		server.createWorld(new WorldCreator("world"));
		server.loadPlugins(withWorldEdit, withMultiverse);
		log("[server] started");
		return server;
	}

	/** Runs one console line; returns the lines printed meanwhile (they are printed too). */
	public List<String> run(String consoleLine) {
		synchronized (StandInServer.class) {
			captured.clear();
		}
		try {
			consoleCommands.execute(consoleLine.trim());
		} catch (Throwable t) {
			error("console line '" + consoleLine + "' failed", t);
		}
		flushSidebars();
		synchronized (StandInServer.class) {
			List<String> lines = new ArrayList<>(captured);
			captured.clear();
			return lines;
		}
	}

	/** Players leave, plug-ins are disabled (last loaded first), worlds are saved. */
	public void stop() {
		if (stopped) {
			return;
		}
		stopped = true;
		for (CraftPlayer p : new ArrayList<>(players.values())) {
			quit(p);
		}
		List<JavaPlugin> reverse = new ArrayList<>(loadOrder);
		Collections.reverse(reverse);
		for (JavaPlugin plugin : reverse) {
			pluginManager.disablePlugin(plugin);
		}
		for (StandInWorld w : worlds.values()) {
			w.save();
		}
		log("[server] stopped");
	}

	/** Starts the server in the working directory and runs standard input line by line until "stop". */
	public static void main(String[] args) throws Exception {
		out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		List<String> flags = Arrays.asList(args);
		StandInServer server = start(!flags.contains("--no-worldedit"), !flags.contains("--no-multiverse"));
		boolean echo = System.console() == null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().isEmpty() || line.trim().startsWith("#")) {
				continue;
			}
			if (echo) {
				out.println("> " + line);
			}
			if (line.trim().equals("stop")) {
				break;
			}
			server.run(line);
		}
		server.stop();
		out.flush();
		System.exit(0);
	}

	// Plug-ins

	private void loadPlugins(boolean withWorldEdit, boolean withMultiverse) {
		List<JavaPlugin> found = new ArrayList<>();
		if (withWorldEdit) {
			found.add(add(new com.sk89q.worldedit.bukkit.WorldEditPlugin(), new PluginDescriptionFile("WorldEdit", "6.1.9", "com.sk89q.worldedit.bukkit.WorldEditPlugin")));
		}
		if (withMultiverse) {
			found.add(add(new com.onarandombox.MultiverseCore.MultiverseCore(), new PluginDescriptionFile("Multiverse-Core", "2.5.0", "com.onarandombox.MultiverseCore.MultiverseCore")));
		}
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				try (JarFile jarFile = new JarFile(jar)) {
					ZipEntry entry = jarFile.getEntry("plugin.yml");
					if (entry == null) {
						log("[server] error: " + jar + " has no plugin.yml");
						continue;
					}
					PluginDescriptionFile description;
					try (InputStream in = jarFile.getInputStream(entry)) {
						description = new PluginDescriptionFile(in);
					}
					if (pluginManager.getPlugin(description.getName()) != null) {
						log("[server] error: plug-in " + description.getName() + " of " + jar + " is already loaded");
						continue;
					}
					URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader());
					found.add(add((JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance(), description));
				} catch (Throwable t) {
					error("could not load " + jar, t);
				}
			}
		}
		ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : StandInServer.class.getClassLoader();
		try {
			Set<URL> urls = new LinkedHashSet<>();
			for (Enumeration<URL> e = loader.getResources("plugin.yml"); e.hasMoreElements();) {
				urls.add(e.nextElement());
			}
			for (Enumeration<URL> e = ClassLoader.getSystemResources("plugin.yml"); e.hasMoreElements();) {
				urls.add(e.nextElement());
			}
			for (URL url : urls) {
				try (InputStream in = url.openStream()) {
					PluginDescriptionFile description = new PluginDescriptionFile(in);
					if (pluginManager.getPlugin(description.getName()) == null) {
						found.add(add((JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance(), description));
					}
				} catch (Throwable t) {
					error("could not load the plug-in of " + url, t);
				}
			}
		} catch (java.io.IOException e) {
			error("could not look for plugin.yml on the class path", e);
		}
		// dependencies (depend, softdepend) first, else in the order found
		List<JavaPlugin> remaining = new ArrayList<>(found);
		while (!remaining.isEmpty()) {
			JavaPlugin next = remaining.get(0);
			for (JavaPlugin candidate : remaining) {
				boolean waits = false;
				for (String dep : concat(candidate.getDescription().getDepend(), candidate.getDescription().getSoftDepend())) {
					for (JavaPlugin other : remaining) {
						waits |= other != candidate && other.getName().equals(dep);
					}
				}
				if (!waits) {
					next = candidate;
					break;
				}
			}
			remaining.remove(next);
			loadOrder.add(next);
		}
		for (JavaPlugin plugin : loadOrder) {
			try {
				plugin.onLoad();
			} catch (Throwable t) {
				error("error occurred while loading " + plugin.getDescription().getFullName(), t);
			}
		}
		for (JavaPlugin plugin : loadOrder) {
			pluginManager.enablePlugin(plugin);
		}
	}

	private static List<String> concat(List<String> a, List<String> b) {
		List<String> list = new ArrayList<>(a);
		list.addAll(b);
		return list;
	}

	/** Gives a plug-in its server, description and data folder, registers it and its plugin.yml commands. */
	private JavaPlugin add(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(this, description, new File("plugins", description.getName()));
		pluginManager.register(plugin);
		for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
			PluginCommand command = PluginCommand.create(e.getKey(), plugin);
			Map<String, Object> props = e.getValue();
			if (props.get("usage") != null) {
				command.setUsage(props.get("usage").toString());
			}
			if (props.get("permission") != null) {
				command.setPermission(props.get("permission").toString());
			}
			if (props.get("permission-message") != null) {
				command.setPermissionMessage(props.get("permission-message").toString());
			}
			List<String> aliases = new ArrayList<>();
			if (props.get("aliases") instanceof List) {
				for (Object alias : (List<?>) props.get("aliases")) {
					aliases.add(alias.toString());
				}
			} else if (props.get("aliases") != null) {
				aliases.add(props.get("aliases").toString());
			}
			commands.putIfAbsent(e.getKey().toLowerCase(), command);
			commands.put(description.getName().toLowerCase() + ":" + e.getKey().toLowerCase(), command);
			for (String alias : aliases) {
				commands.putIfAbsent(alias.toLowerCase(), command);
			}
		}
		return plugin;
	}

	/** The plug-in command with that name or alias, or null. */
	public PluginCommand getPluginCommand(String name) {
		Command command = commands.get(name.toLowerCase());
		return command instanceof PluginCommand ? (PluginCommand) command : null;
	}

	// Players

	/** A player joins (at the place where the player left, else at the spawn of "world"); PlayerJoinEvent. */
	public CraftPlayer join(String name) {
		if (players.containsKey(name.toLowerCase())) {
			log("[server] " + name + " is already online");
			return players.get(name.toLowerCase());
		}
		PlayerData data = playerData.computeIfAbsent(name.toLowerCase(), k -> new PlayerData());
		data.joins++;
		Location location = data.location != null && worlds.containsValue(data.location.getWorld()) ? data.location : getWorlds().get(0).getSpawnLocation().add(0.5, 0, 0.5);
		CraftPlayer player = new CraftPlayer(this, name, data, location);
		data.restore(player);
		players.put(name.toLowerCase(), player);
		log("[server] " + name + " joined at " + where(location));
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) {
			for (CraftPlayer p : new ArrayList<>(players.values())) {
				p.sendMessage(event.getJoinMessage());
			}
		}
		return player;
	}

	/** A player leaves: the open inventory is closed (InventoryCloseEvent), the player's data kept. */
	public void quit(CraftPlayer player) {
		if (players.get(player.getName().toLowerCase()) != player) {
			return;
		}
		player.closeInventory();
		player.getData().save(player);
		players.remove(player.getName().toLowerCase());
		log("[server] " + player.getName() + " left");
		for (CraftPlayer p : new ArrayList<>(players.values())) {
			p.sendMessage("§e" + player.getName() + " left the game");
		}
	}

	public long getCurrentTick() {
		return currentTick;
	}

	/** Lets n ticks pass: world time, scheduled tasks, potion effects; the sidebars are printed if changed. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			currentTick++;
			for (StandInWorld w : new ArrayList<>(worlds.values())) {
				w.tick();
			}
			scheduler.tick(currentTick);
			for (CraftPlayer p : new ArrayList<>(players.values())) {
				p.tickEffects(currentTick);
			}
			flushSidebars();
		}
	}

	void flushSidebars() {
		for (CraftPlayer p : new ArrayList<>(players.values())) {
			p.flushSidebar();
		}
	}

	/**
	 * The blocks along a line of sight from eye, each sharing a face with the one before, up to
	 * maxDistance (at most 120) blocks far, ending at the first block not transparent (null: only
	 * air is); with maxLength > 0 only the last maxLength blocks.
	 */
	public List<Block> lineOfSight(Location eye, Set<Material> transparent, int maxDistance, int maxLength) {
		maxDistance = Math.min(maxDistance, 120);
		Vector d = eye.getDirection();
		double[] pos = { eye.getX(), eye.getY(), eye.getZ() };
		double[] dir = { d.getX(), d.getY(), d.getZ() };
		int[] block = new int[3];
		int[] step = new int[3];
		double[] tMax = new double[3];
		double[] tDelta = new double[3];
		for (int a = 0; a < 3; a++) {
			block[a] = (int) Math.floor(pos[a]);
			step[a] = dir[a] > 0 ? 1 : dir[a] < 0 ? -1 : 0;
			tDelta[a] = dir[a] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(dir[a]);
			tMax[a] = dir[a] == 0 ? Double.POSITIVE_INFINITY : (dir[a] > 0 ? block[a] + 1 - pos[a] : pos[a] - block[a]) * tDelta[a];
		}
		List<Block> list = new ArrayList<>();
		World world = eye.getWorld();
		while (true) {
			Block b = world.getBlockAt(block[0], block[1], block[2]);
			list.add(b);
			if (maxLength > 0 && list.size() > maxLength) {
				list.remove(0);
			}
			if (transparent == null ? b.getTypeId() != 0 : !transparent.contains(b.getType())) {
				break;
			}
			int a = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
			if (tMax[a] > maxDistance) {
				break;
			}
			block[a] += step[a];
			tMax[a] += tDelta[a];
		}
		return list;
	}

	// Server

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(new ArrayList<>(players.values()));
	}

	/** The online player with that name, else the one whose name starts with it (closest length). */
	@Override
	public Player getPlayer(String name) {
		Player exact = getPlayerExact(name);
		if (exact != null) {
			return exact;
		}
		Player found = null;
		int delta = Integer.MAX_VALUE;
		for (CraftPlayer p : players.values()) {
			if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && p.getName().length() - name.length() < delta) {
				found = p;
				delta = p.getName().length() - name.length();
			}
		}
		return found;
	}

	@Override
	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	@Override
	public Player getPlayer(UUID id) {
		for (CraftPlayer p : players.values()) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return null;
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayerExact(name);
		return online != null ? online : new Offline(this, name);
	}

	@Override
	public OfflinePlayer getOfflinePlayer(UUID id) {
		Player online = getPlayer(id);
		if (online != null) {
			return online;
		}
		for (String name : playerData.keySet()) {
			if (offlineUuid(name).equals(id)) {
				return new Offline(this, name);
			}
		}
		return new Offline(this, null);
	}

	/** A player's UUID, derived from the name as a server in offline mode does. */
	public static UUID offlineUuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** A player who is not online (the name may be null when only the UUID is known). */
	private static class Offline implements OfflinePlayer {

		private final StandInServer server;
		private final String name;

		Offline(StandInServer server, String name) {
			this.server = server;
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public UUID getUniqueId() {
			return offlineUuid(name);
		}

		@Override
		public boolean isOnline() {
			return false;
		}

		@Override
		public boolean hasPlayedBefore() {
			return name != null && server.playerData.containsKey(name.toLowerCase());
		}
	}

	@Override
	public StandInPluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}

	@Override
	public World getWorld(String name) {
		return worlds.get(name.toLowerCase());
	}

	/** The loaded world of that name, else loads it from its folder, else creates it (printed). */
	@Override
	public World createWorld(WorldCreator creator) {
		StandInWorld world = worlds.get(creator.name().toLowerCase());
		if (world != null) {
			return world;
		}
		boolean exists = new File(new File(container, creator.name()), "world.yml").exists();
		world = new StandInWorld(this, creator.name(), creator.generator(), creator.seed(), creator.environment(), creator.type());
		worlds.put(creator.name().toLowerCase(), world);
		log("[server] world " + creator.name() + (exists ? " loaded" : " created") + (creator.generator() == null ? "" : " with generator " + creator.generator().getClass().getSimpleName()));
		return world;
	}

	/** Unloads a world (saving it if asked); not the first world, nor one with players in it. */
	@Override
	public boolean unloadWorld(World world, boolean save) {
		if (world == null || !worlds.containsValue(world) || world == getWorlds().get(0) || !world.getPlayers().isEmpty()) {
			return false;
		}
		if (save) {
			world.save();
		}
		worlds.remove(world.getName().toLowerCase());
		log("[server] world " + world.getName() + " unloaded");
		return true;
	}

	@Override
	public File getWorldContainer() {
		return container;
	}

	/**
	 * Runs a command line (without "/") for sender. A line whose command no plug-in has, sent by a
	 * player and starting with "/" (like "/pos1" for WorldEdit's "//pos1"), is offered to the
	 * PlayerCommandPreprocessEvent listeners as "/" + line; if none cancels it, the sender gets
	 * Bukkit's "Unknown command" line.
	 */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] args = commandLine.split(" ");
		String label = args.length == 0 ? "" : args[0].toLowerCase();
		Command command = commands.get(label);
		if (command == null) {
			if (sender instanceof Player && commandLine.startsWith("/")) {
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent((Player) sender, "/" + commandLine);
				pluginManager.callEvent(event);
				if (event.isCancelled()) {
					return true;
				}
			}
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.execute(sender, label, Arrays.copyOfRange(args, 1, args.length));
		} catch (Throwable t) {
			error("command '" + commandLine + "' of " + sender.getName() + " threw", t);
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
		return true;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** A chest inventory; size a multiple of 9 (up to 54), title at most 32 characters. */
	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0 || size <= 0 || size > 54) {
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9 between 9 and 54 (got " + size + ")");
		}
		if (title == null || title.length() > 32) {
			throw new IllegalArgumentException("Title must be between 0 and 32 characters");
		}
		return new StandInInventory(InventoryType.CHEST, size, title);
	}

	@Override
	public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		return new StandInBossBar(title, color, style);
	}

	@Override
	public ChunkData createChunkData(World world) {
		return new StandInChunkData();
	}
}
