// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.hanging.HangingPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

/**
 * The console's commands (see CONSOLE.md): server lines (join, console, set, get, fill, biome,
 * physics, tick, worlds, players, stop) and player lines "NAME ACTION ..." that do what a client
 * would, firing the events a real server fires. A player line whose word after the name is no
 * action is that player's chat ("/..." a command).
 */
public class Console {

	private static final List<String> ACTIONS = Arrays.asList("quit", "chat", "hold", "lore", "slot", "move", "tp", "look", "face", "sneak", "click", "place", "break", "drop", "swap", "hang", "rightclick", "inv", "close", "state", "op", "perm", "locale", "gamemode");
	private final StandInServer server;

	Console(StandInServer server) {
		this.server = server;
	}

	private static void out(String line) {
		StandInServer.log("[server] " + line);
	}

	void execute(String line) {
		if (line.isEmpty() || line.startsWith("#")) {
			return;
		}
		String[] w = line.split("\\s+");
		String cmd = w[0].toLowerCase(Locale.ROOT);
		String[] a = Arrays.copyOfRange(w, 1, w.length);
		switch (cmd) {
		case "join":
			server.join(a[0]);
			return;
		case "console":
			String command = line.substring(w[0].length()).trim();
			server.dispatchCommand(server.getConsoleSender(), command.startsWith("/") ? command.substring(1) : command);
			return;
		case "set":
		case "get":
		case "fill":
		case "biome":
		case "physics":
			world(cmd, a);
			return;
		case "tick":
			int n = a.length > 0 ? Integer.parseInt(a[0]) : 1;
			server.tick(n);
			out("tick " + server.getCurrentTick());
			return;
		case "worlds":
			List<String> names = new ArrayList<>();
			for (World world : server.getWorlds()) {
				names.add(world.getName() + " (" + (world.getGenerator() == null ? "flat" : world.getGenerator().getClass().getSimpleName()) + ", spawn " + StandInServer.where(world.getSpawnLocation()) + ")");
			}
			out("worlds: " + String.join(", ", names));
			return;
		case "players":
			List<String> online = new ArrayList<>();
			for (CraftPlayer p : server.players.values()) {
				online.add(p.getName() + " at " + StandInServer.where(p.getLocation()));
			}
			out("players: " + String.join(", ", online));
			return;
		case "stop":
			server.stop();
			return;
		default:
		}
		CraftPlayer p = server.players.get(cmd);
		if (p == null) {
			out("unknown console command or player not online: " + line);
			return;
		}
		String rest = line.substring(w[0].length()).trim();
		String action = a.length == 0 ? "" : a[0].toLowerCase(Locale.ROOT);
		if (!ACTIONS.contains(action)) {
			// A line whose second word is no action is sent as chat even when it is empty, and a
			// line of the name alone gives chat with an empty message.
			p.chat(rest);
			return;
		}
		player(p, action, Arrays.copyOfRange(a, 1, a.length), rest.substring(a[0].length()).trim());
	}

	// Server lines

	private void world(String cmd, String[] a) {
		StandInWorld world = (StandInWorld) server.getWorlds().get(0);
		if (a.length > 0 && !a[0].matches("-?\\d+")) {
			world = (StandInWorld) server.getWorld(a[0]);
			if (world == null) {
				out("no world " + a[0]);
				return;
			}
			a = Arrays.copyOfRange(a, 1, a.length);
		}
		String name = world.getName();
		switch (cmd) {
		case "set": {
			int[] type = type(a[3]);
			world.setRaw(i(a[0]), i(a[1]), i(a[2]), type[0], type[1]);
			out("set " + name + " " + a[0] + " " + a[1] + " " + a[2] + " " + type[0] + ":" + type[1]);
			return;
		}
		case "get": {
			Block b = world.getBlockAt(i(a[0]), i(a[1]), i(a[2]));
			out("block " + name + " " + a[0] + " " + a[1] + " " + a[2] + " " + b.getTypeId() + ":" + b.getData() + " " + b.getType() + (b.getState() instanceof org.bukkit.block.Sign ? " [" + String.join(" | ", ((org.bukkit.block.Sign) b.getState()).getLines()) + "]" : ""));
			return;
		}
		case "fill": {
			int[] type = type(a[6]);
			int count = 0;
			for (int x = Math.min(i(a[0]), i(a[3])); x <= Math.max(i(a[0]), i(a[3])); x++) {
				for (int y = Math.min(i(a[1]), i(a[4])); y <= Math.max(i(a[1]), i(a[4])); y++) {
					for (int z = Math.min(i(a[2]), i(a[5])); z <= Math.max(i(a[2]), i(a[5])); z++) {
						count += world.setRaw(x, y, z, type[0], type[1]) ? 1 : 0;
					}
				}
			}
			out("filled " + count + " blocks in " + name + " with " + type[0] + ":" + type[1]);
			return;
		}
		case "biome":
			if (a.length > 2) {
				world.setBiome(i(a[0]), i(a[1]), Biome.valueOf(a[2].toUpperCase(Locale.ROOT)));
			}
			out("biome " + name + " " + a[0] + " " + a[1] + " " + world.getBiome(i(a[0]), i(a[1])));
			return;
		default:
			StandInBlock b = (StandInBlock) world.getBlockAt(i(a[0]), i(a[1]), i(a[2]));
			out("physics " + name + " " + a[0] + " " + a[1] + " " + a[2] + " " + server.physics.tick(b));
		}
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}

	/** "ID[:DATA]" where ID is a number or a material name. */
	private static int[] type(String s) {
		String[] parts = s.split(":");
		int id;
		if (parts[0].matches("\\d+")) {
			id = Integer.parseInt(parts[0]);
		} else {
			Material m = Material.matchMaterial(parts[0]);
			if (m == null) {
				throw new IllegalArgumentException("unknown material " + parts[0]);
			}
			id = m.getId();
		}
		return new int[] { id, parts.length > 1 ? Integer.parseInt(parts[1]) : 0 };
	}

	// Player lines

	private void player(CraftPlayer p, String action, String[] a, String text) {
		String name = p.getName();
		Location at = p.getLocation();
		switch (action) {
		case "quit":
			server.quit(p);
			break;
		case "chat":
			p.chat(text);
			break;
		case "hold": {
			int[] type = type(a[0]);
			ItemStack item = new ItemStack(Material.getMaterial(type[0]), a.length > 1 ? i(a[1]) : 1, (short) type[1]);
			if (a.length > 2) {
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(colours(String.join(" ", Arrays.copyOfRange(a, 2, a.length))));
				item.setItemMeta(meta);
			}
			p.getInventory().setItemInMainHand(item);
			out(name + " holds " + StandInServer.item(p.getInventory().getItemInMainHand()));
			break;
		}
		case "lore": {
			ItemStack item = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
			if (item == null) {
				out(name + " holds nothing");
				break;
			}
			ItemMeta meta = item.getItemMeta();
			List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<>();
			lore.add(colours(text));
			meta.setLore(lore);
			item.setItemMeta(meta);
			out(name + " holds " + StandInServer.item(item));
			break;
		}
		case "slot": {
			PlayerItemHeldEvent event = new PlayerItemHeldEvent(p, i(a[0]));
			server.getPluginManager().callEvent(event);
			if (event.isCancelled()) {
				out(name + " slot change cancelled");
			} else {
				p.getInventory().setHeldItemSlot(i(a[0]));
			}
			break;
		}
		case "move":
			move(p, new Location(p.getWorld(), d(a[0]), d(a[1]), d(a[2]), a.length > 4 ? (float) d(a[3]) : at.getYaw(), a.length > 4 ? (float) d(a[4]) : at.getPitch()));
			break;
		case "look":
			move(p, new Location(p.getWorld(), at.getX(), at.getY(), at.getZ(), (float) d(a[0]), (float) d(a[1])));
			break;
		case "face": {
			Location to = at.clone();
			to.setDirection(new Vector(i(a[0]) + 0.5, i(a[1]) + 0.5, i(a[2]) + 0.5).subtract(p.getEyeLocation().toVector()));
			move(p, to);
			out(name + " looks yaw " + StandInServer.fmt(p.getLocation().getYaw()) + " pitch " + StandInServer.fmt(p.getLocation().getPitch()));
			break;
		}
		case "tp": {
			World world = p.getWorld();
			if (!a[0].matches("-?[\\d.]+")) {
				world = server.getWorld(a[0]);
				if (world == null) {
					out("no world " + a[0]);
					break;
				}
				a = Arrays.copyOfRange(a, 1, a.length);
			}
			p.teleport(new Location(world, d(a[0]), d(a[1]), d(a[2]), a.length > 4 ? (float) d(a[3]) : at.getYaw(), a.length > 4 ? (float) d(a[4]) : at.getPitch()));
			break;
		}
		case "sneak":
			// Only the sneaking flag changes here. When a real client starts or stops sneaking,
			// the server fires PlayerToggleSneakEvent first.
			p.setSneaking(a[0].equalsIgnoreCase("on"));
			break;
		case "click":
			click(p, a);
			break;
		case "place":
			place(p, (StandInBlock) p.getWorld().getBlockAt(i(a[0]), i(a[1]), i(a[2])));
			break;
		case "break": {
			Block b = p.getWorld().getBlockAt(i(a[0]), i(a[1]), i(a[2]));
			String before = b.getTypeId() + ":" + b.getData();
			BlockBreakEvent event = new BlockBreakEvent(b, p);
			server.getPluginManager().callEvent(event);
			if (event.isCancelled()) {
				out(name + " break " + a[0] + " " + a[1] + " " + a[2] + " cancelled, block is " + b.getTypeId() + ":" + b.getData());
			} else {
				// After an uncancelled BlockBreakEvent the block just becomes air, with physics
				// on. Nothing is dropped and no tool is worn, while a real server in survival mode
				// also drops the block's items.
				b.setTypeIdAndData(0, (byte) 0, true);
				out(name + " broke " + before + " at " + a[0] + " " + a[1] + " " + a[2]);
			}
			break;
		}
		case "drop":
			drop(p, a.length > 0 && a[0].equalsIgnoreCase("all"));
			break;
		case "swap": {
			ItemStack main = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
			ItemStack off = p.getInventory().getItem(40);
			PlayerSwapHandItemsEvent event = new PlayerSwapHandItemsEvent(p, off, main);
			server.getPluginManager().callEvent(event);
			if (event.isCancelled()) {
				out(name + " swap cancelled");
			} else {
				p.getInventory().setItemInMainHand(event.getMainHandItem());
				p.getInventory().setItemInOffHand(event.getOffHandItem());
				out(name + " swapped: main hand " + StandInServer.item(event.getMainHandItem()) + ", off hand " + StandInServer.item(event.getOffHandItem()));
			}
			break;
		}
		case "hang":
			hang(p, p.getWorld().getBlockAt(i(a[0]), i(a[1]), i(a[2])), a.length > 3 ? BlockFace.valueOf(a[3].toUpperCase(Locale.ROOT)) : null);
			break;
		case "rightclick":
			rightclick(p, a);
			break;
		case "inv":
			inventoryClick(p, i(a[0]), a.length > 1 ? a[1].toUpperCase(Locale.ROOT) : "LEFT");
			break;
		case "close":
			p.closeInventory();
			break;
		case "state":
			state(p);
			break;
		case "op":
			p.setOp(a[0].equalsIgnoreCase("on"));
			out(name + " op " + p.isOp());
			break;
		case "perm":
			if (a[1].equalsIgnoreCase("on")) {
				p.getData().permissions.put(a[0].toLowerCase(), true);
			} else {
				p.getData().permissions.remove(a[0].toLowerCase());
			}
			out(name + " permission " + a[0] + " " + p.hasPermission(a[0]));
			break;
		case "locale":
			p.getData().locale = a[0];
			out(name + " locale " + a[0]);
			break;
		case "gamemode":
			p.setGameMode(GameMode.valueOf(a[0].toUpperCase(Locale.ROOT)));
			break;
		default:
		}
	}

	/** "&" before a colour code letter becomes "§". */
	private static String colours(String s) {
		return s.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
	}

	/** Walking: PlayerMoveEvent; cancelled, the player is put back where it was. */
	private void move(CraftPlayer p, Location to) {
		// Every move, look and face line fires PlayerMoveEvent here, even for a tiny change. A
		// real server skips moves below a small distance and turn threshold.
		PlayerMoveEvent event = new PlayerMoveEvent(p, p.getLocation(), to);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			p.show("move cancelled, back at " + StandInServer.where(event.getFrom()));
			p.moveTo(event.getFrom());
		} else {
			p.moveTo(event.getTo());
		}
	}

	/** The face of block b that looks to the player's eye. */
	private static BlockFace faceTowards(CraftPlayer p, Block b, boolean horizontal) {
		Vector v = p.getEyeLocation().toVector().subtract(new Vector(b.getX() + 0.5, b.getY() + 0.5, b.getZ() + 0.5));
		double x = Math.abs(v.getX()), y = horizontal ? -1 : Math.abs(v.getY()), z = Math.abs(v.getZ());
		if (y >= x && y >= z) {
			return v.getY() > 0 ? BlockFace.UP : BlockFace.DOWN;
		}
		if (x >= z) {
			return v.getX() > 0 ? BlockFace.EAST : BlockFace.WEST;
		}
		return v.getZ() > 0 ? BlockFace.SOUTH : BlockFace.NORTH;
	}

	private ItemStack held(CraftPlayer p) {
		return p.getInventory().getItem(p.getInventory().getHeldItemSlot());
	}

	/** PlayerInteractEvent for the main hand, on the block or in the air. */
	private void click(CraftPlayer p, String[] a) {
		boolean left = a[0].equalsIgnoreCase("left");
		Block b = a.length > 3 ? p.getWorld().getBlockAt(i(a[1]), i(a[2]), i(a[3])) : null;
		Action action = b == null ? (left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR) : (left ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK);
		// Only one PlayerInteractEvent fires, for the main hand, and nothing follows from it: a
		// right click places nothing and uses no item. A real 1.12 server can also fire a second
		// event for the off hand.
		PlayerInteractEvent event = new PlayerInteractEvent(p, action, b, EquipmentSlot.HAND);
		server.getPluginManager().callEvent(event);
	}

	/** The block an item places as type id and data, or null (doors, signs and the like by their block). */
	private static int[] blockOf(ItemStack item) {
		int id = item.getTypeId();
		if (id < 256) {
			return new int[] { id, item.getDurability() & 15 };
		}
		int[][] map = { { 324, 64 }, { 330, 71 }, { 427, 193 }, { 428, 194 }, { 429, 195 }, { 430, 196 }, { 431, 197 }, { 323, 63 }, { 331, 55 }, { 338, 83 }, { 354, 92 }, { 355, 26 }, { 356, 93 }, { 404, 149 }, { 379, 117 }, { 380, 118 }, { 390, 140 }, { 397, 144 }, { 295, 59 }, { 287, 132 } };
		for (int[] m : map) {
			if (m[0] == id) {
				return new int[] { m[1], 0 };
			}
		}
		return null;
	}

	/**
	 * Places the held item's block at b and fires BlockPlaceEvent; cancelled, the block is put
	 * back; else the block updates its neighbours and, out of creative mode, one item is used.
	 */
	private void place(CraftPlayer p, StandInBlock b) {
		String at = b.x + " " + b.y + " " + b.z;
		ItemStack hand = held(p);
		int[] type = hand == null ? null : blockOf(hand);
		int old = b.getTypeId();
		if (type == null || !(old == 0 || (old >= 8 && old <= 11) || old == 31 || old == 78) || b.y < 0 || b.y > 255) {
			out(p.getName() + " cannot place " + StandInServer.item(hand) + " at " + at + " (block " + old + ":" + b.getData() + ")");
			return;
		}
		boolean door = type[0] == 64 || type[0] == 71 || (type[0] >= 193 && type[0] <= 197);
		if (door) {
			type[1] = ((int) Math.floor(p.getLocation().getYaw() * 4 / 360 + 0.5) + 1) & 3;
		}
		BlockState replaced = b.getState();
		BlockState replacedTop = door ? b.getRelative(BlockFace.UP).getState() : null;
		b.world.setRaw(b.x, b.y, b.z, type[0], type[1]);
		if (door) {
			b.world.setRaw(b.x, b.y + 1, b.z, type[0], 8);
		}
		BlockPlaceEvent event = new BlockPlaceEvent(b, p, true);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled() || !event.canBuild()) {
			replaced.update(true, false);
			if (door) {
				replacedTop.update(true, false);
			}
			out(p.getName() + " place at " + at + " cancelled, block is " + b.getTypeId() + ":" + b.getData());
			return;
		}
		server.physics.around(b, type[0]);
		if (door) {
			server.physics.around((StandInBlock) b.getRelative(BlockFace.UP), type[0]);
		}
		if (p.getGameMode() != GameMode.CREATIVE) {
			use(p, hand);
		}
		out(p.getName() + " placed " + b.getTypeId() + ":" + b.getData() + " at " + at);
	}

	private static void use(CraftPlayer p, ItemStack hand) {
		if (hand.getAmount() <= 1) {
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
		} else {
			hand.setAmount(hand.getAmount() - 1);
		}
	}

	/**
	 * Drops one item (all with "all") of the held stack: the item leaves the hand, PlayerDropItemEvent
	 * fires; cancelled, it comes back into the hand (onto a similar stack there, else anywhere).
	 */
	private void drop(CraftPlayer p, boolean all) {
		ItemStack hand = held(p);
		if (hand == null) {
			out(p.getName() + " has nothing to drop");
			return;
		}
		ItemStack dropped = hand.clone();
		dropped.setAmount(all ? hand.getAmount() : 1);
		if (hand.getAmount() <= dropped.getAmount()) {
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
		} else {
			hand.setAmount(hand.getAmount() - dropped.getAmount());
		}
		StandInEntity.StandInItem item = new StandInEntity.StandInItem(server, p.getEyeLocation(), dropped);
		((StandInWorld) p.getWorld()).entities.add(item);
		PlayerDropItemEvent event = new PlayerDropItemEvent(p, item);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			item.remove();
			ItemStack current = held(p);
			if (current == null) {
				p.getInventory().setItem(p.getInventory().getHeldItemSlot(), dropped);
			} else if (current.isSimilar(dropped)) {
				current.setAmount(current.getAmount() + dropped.getAmount());
			} else {
				p.getInventory().addItem(dropped);
			}
			out(p.getName() + " drop cancelled, holds " + StandInServer.item(held(p)));
		} else {
			out(p.getName() + " dropped " + StandInServer.item(dropped) + (item.isDead() ? " (removed)" : ""));
		}
	}

	/** Hangs the held painting on a side of block (given, else the side towards the player): HangingPlaceEvent. */
	private void hang(CraftPlayer p, Block block, BlockFace face) {
		ItemStack hand = held(p);
		if (hand == null || hand.getType() != Material.PAINTING) {
			out(p.getName() + " holds no painting");
			return;
		}
		if (face == null) {
			face = faceTowards(p, block, true);
		}
		if (face == BlockFace.UP || face == BlockFace.DOWN || block.getTypeId() == 0) {
			out(p.getName() + " cannot hang a painting there");
			return;
		}
		StandInEntity.StandInPainting painting = new StandInEntity.StandInPainting(server, block.getRelative(face).getLocation(), face);
		HangingPlaceEvent event = new HangingPlaceEvent(painting, p);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			out(p.getName() + " hang at " + block.getX() + " " + block.getY() + " " + block.getZ() + " cancelled");
			return;
		}
		if (p.getGameMode() != GameMode.CREATIVE) {
			use(p, hand);
		}
		if (!painting.placed) {
			painting.place();
		}
	}

	/**
	 * Right-clicks a painting (the one at X Y Z, else the nearest within 8 blocks) with the main
	 * hand: PlayerInteractAtEntityEvent, then PlayerInteractEntityEvent.
	 */
	private void rightclick(CraftPlayer p, String[] a) {
		StandInEntity.StandInPainting found = null;
		double best = 64;
		for (StandInEntity e : ((StandInWorld) p.getWorld()).entities) {
			if (e instanceof StandInEntity.StandInPainting) {
				Location l = e.getLocation();
				if (a.length > 2) {
					if (l.getBlockX() == i(a[0]) && l.getBlockY() == i(a[1]) && l.getBlockZ() == i(a[2])) {
						found = (StandInEntity.StandInPainting) e;
					}
				} else if (l.distanceSquared(p.getLocation()) <= best) {
					best = l.distanceSquared(p.getLocation());
					found = (StandInEntity.StandInPainting) e;
				}
			}
		}
		if (found == null) {
			out(p.getName() + " finds no painting to click");
			return;
		}
		server.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(p, found, EquipmentSlot.HAND));
		server.getPluginManager().callEvent(new PlayerInteractEntityEvent(p, found, EquipmentSlot.HAND));
	}

	/**
	 * A click on a raw slot of the open view (top inventory first, then the player's 27 storage
	 * slots, then the hot bar): InventoryClickEvent; unless cancelled the click moves items between
	 * slot and cursor as the client would (left: pick up / put down / swap; right: half / one;
	 * middle: a full stack copy in creative mode).
	 */
	private void inventoryClick(CraftPlayer p, int raw, String clickName) {
		InventoryView view = p.getOpenInventory();
		if (raw < 0 || raw >= view.countSlots()) {
			out(p.getName() + " has no slot " + raw);
			return;
		}
		// Any click type other than RIGHT and MIDDLE, such as SHIFT_LEFT or NUMBER_KEY, is handled
		// below as a plain left click. A real client's shift-click instead moves the stack into
		// the other inventory.
		ClickType click = ClickType.valueOf(clickName);
		ItemStack slot = view.getItem(raw);
		ItemStack cursor = StandInInventory.empty(p.getItemOnCursor()) ? null : p.getItemOnCursor();
		InventoryAction action;
		if (click == ClickType.MIDDLE) {
			action = slot != null && cursor == null && p.getGameMode() == GameMode.CREATIVE ? InventoryAction.CLONE_STACK : InventoryAction.NOTHING;
		} else if (slot == null && cursor == null) {
			action = InventoryAction.NOTHING;
		} else if (cursor == null) {
			action = click == ClickType.RIGHT ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL;
		} else if (slot == null || slot.isSimilar(cursor)) {
			action = click == ClickType.RIGHT ? InventoryAction.PLACE_ONE : InventoryAction.PLACE_ALL;
		} else {
			action = InventoryAction.SWAP_WITH_CURSOR;
		}
		int converted = view.convertSlot(raw);
		SlotType type = raw >= view.getTopInventory().getSize() && converted < 9 ? SlotType.QUICKBAR : SlotType.CONTAINER;
		InventoryClickEvent event = new InventoryClickEvent(view, type, raw, click);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			out(p.getName() + " click on slot " + raw + " cancelled");
			return;
		}
		if (p.getOpenInventory() != view) {
			return;
		}
		slot = view.getItem(raw);
		cursor = StandInInventory.empty(p.getItemOnCursor()) ? null : p.getItemOnCursor().clone();
		switch (action) {
		case CLONE_STACK:
			if (slot != null) {
				ItemStack copy = slot.clone();
				copy.setAmount(copy.getMaxStackSize() > 0 ? copy.getMaxStackSize() : 64);
				p.setItemOnCursor(copy);
			}
			break;
		case PICKUP_ALL:
		case PICKUP_HALF:
			if (slot != null) {
				ItemStack taken = slot.clone();
				int keep = action == InventoryAction.PICKUP_HALF ? slot.getAmount() / 2 : 0;
				taken.setAmount(slot.getAmount() - keep);
				ItemStack left = slot.clone();
				left.setAmount(keep);
				view.setItem(raw, keep > 0 ? left : null);
				p.setItemOnCursor(taken);
			}
			break;
		case PLACE_ALL:
		case PLACE_ONE:
			if (cursor != null) {
				int max = cursor.getMaxStackSize() > 0 ? cursor.getMaxStackSize() : 64;
				int have = slot == null || !slot.isSimilar(cursor) ? 0 : slot.getAmount();
				int move = Math.min(action == InventoryAction.PLACE_ONE ? 1 : cursor.getAmount(), max - have);
				ItemStack put = cursor.clone();
				put.setAmount(have + move);
				view.setItem(raw, put);
				cursor.setAmount(cursor.getAmount() - move);
				p.setItemOnCursor(cursor);
			}
			break;
		case SWAP_WITH_CURSOR:
			view.setItem(raw, cursor);
			p.setItemOnCursor(slot == null ? null : slot.clone());
			break;
		default:
		}
		out(p.getName() + " clicked slot " + raw + " (" + click + "): slot " + StandInServer.item(view.getItem(raw)) + ", cursor " + StandInServer.item(p.getItemOnCursor()));
	}

	private void state(CraftPlayer p) {
		String n = p.getName();
		Location l = p.getLocation();
		out(n + " at " + StandInServer.where(l) + " yaw " + StandInServer.fmt(l.getYaw()) + " pitch " + StandInServer.fmt(l.getPitch()) + ", gamemode " + p.getGameMode() + ", op " + p.isOp() + ", sneaking " + p.isSneaking() + ", flying " + p.isFlying() + ", locale " + p.getLocale());
		out(n + " held slot " + p.getInventory().getHeldItemSlot() + ": " + StandInServer.item(held(p)) + ", off hand: " + StandInServer.item(p.getInventory().getItem(40)) + ", cursor: " + StandInServer.item(p.getItemOnCursor()));
		out(n + " fly speed " + p.getFlySpeed() + ", walk speed " + p.getWalkSpeed() + ", level " + p.getLevel() + ", exp " + p.getExp() + ", player time " + p.getPlayerTime() + (p.isPlayerTimeRelative() ? " (relative, offset " + p.getPlayerTimeOffset() + ")" : " (fixed)"));
		List<String> effects = new ArrayList<>();
		for (PotionEffect e : p.getActivePotionEffects()) {
			effects.add(e.getType().getName() + " amplifier " + e.getAmplifier() + " duration " + e.getDuration());
		}
		out(n + " effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
		List<String> perms = new ArrayList<>();
		for (Map.Entry<String, Boolean> e : p.getData().permissions.entrySet()) {
			perms.add(e.getKey());
		}
		out(n + " permissions: " + (perms.isEmpty() ? "none" : String.join(", ", perms)));
		InventoryView view = p.getOpenInventory();
		out(n + " open inventory: " + (p.openView == null ? "none" : "\"" + view.getTitle() + "\" (" + view.getTopInventory().getSize() + "): " + PlayerBase.describe(view.getTopInventory())));
		out(n + " inventory: " + PlayerBase.describe(p.getInventory()));
	}
}
