// Stand-in for CraftBukkit v1_12_R1 (not the real one), written from BravizoTools' calls only.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Content;
import net.md_5.bungee.api.chat.hover.content.Text;
import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import standin.PlayerBase;
import standin.PlayerData;
import standin.StandInServer;

/**
 * The stand-in server's online player. What the player would see is printed as "[NAME] ...":
 * chat, action bar, titles, opened inventories, teleports, sent block changes, sounds, particles,
 * effects, player time, level, the ItemIDs sidebar.
 */
public class CraftPlayer extends PlayerBase implements Player {

	private final String name;
	private final PlayerData data;
	private final EntityPlayer handle;
	private final Spigot spigot;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final Map<PotionEffectType, Long> effectStart = new LinkedHashMap<>();
	private String displayName;
	private boolean sneaking;
	private boolean flying;
	private float flySpeed = 0.1f;
	private float walkSpeed = 0.2f;
	private int level;
	private float exp;
	private long playerTime;
	private boolean playerTimeRelative = true;
	private String lastActionbar;
	private long lastActionbarTick;
	private String lastSidebar;

	public CraftPlayer(StandInServer server, String name, PlayerData data, Location location) {
		super(server, location, StandInServer.offlineUuid(name));
		this.name = name;
		this.data = data;
		this.displayName = name;
		this.handle = new EntityPlayer();
		this.spigot = new Spigot() {
			@Override
			public void sendMessage(BaseComponent... components) {
				sendMessage(ChatMessageType.CHAT, components);
			}

			@Override
			public void sendMessage(ChatMessageType position, BaseComponent... components) {
				if (position == ChatMessageType.ACTION_BAR) {
					actionbar(render(false, components));
				} else {
					for (String line : render(true, components).split("\n", -1)) {
						show("chat: " + line);
					}
				}
			}
		};
	}

	/** Prints a line as this player sees it: "[NAME] text". */
	public void show(String text) {
		StandInServer.log("[" + name + "] " + text);
	}

	/**
	 * The text of components with their extras; with events, each part with a hover or click is
	 * followed by "[hover: TEXT]" and "[click ACTION: VALUE]".
	 */
	public static String render(boolean events, BaseComponent... components) {
		StringBuilder sb = new StringBuilder();
		for (BaseComponent c : components) {
			if (c == null) {
				continue;
			}
			if (c instanceof TextComponent) {
				sb.append(((TextComponent) c).getText());
				if (c.getExtra() != null) {
					sb.append(render(events, c.getExtra().toArray(new BaseComponent[0])));
				}
			} else {
				sb.append(c.toPlainText());
			}
			if (events && c.getHoverEvent() != null) {
				StringBuilder hover = new StringBuilder();
				for (Content content : c.getHoverEvent().getContents()) {
					Object value = content instanceof Text ? ((Text) content).getValue() : content;
					hover.append(value instanceof BaseComponent[] ? render(false, (BaseComponent[]) value) : String.valueOf(value));
				}
				sb.append(" [hover: ").append(hover.toString().replace("\n", "\\n")).append(']');
			}
			if (events && c.getClickEvent() != null) {
				sb.append(" [click ").append(c.getClickEvent().getAction().name().toLowerCase()).append(": ").append(c.getClickEvent().getValue()).append(']');
			}
		}
		return sb.toString();
	}

	/** Shows the action bar text; the same text while it is still shown (60 ticks) is not printed again. */
	void actionbar(String text) {
		long now = server().getCurrentTick();
		if (!(text.equals(lastActionbar) && now - lastActionbarTick < 60)) {
			show("actionbar: " + text);
		}
		lastActionbar = text;
		lastActionbarTick = now;
	}

	/** Prints the sidebar if it changed since it was last printed. */
	public void flushSidebar() {
		String sidebar = handle.playerConnection.renderSidebar();
		if (!Objects.equals(sidebar, lastSidebar)) {
			show(sidebar == null ? "sidebar removed" : "sidebar " + sidebar);
			lastSidebar = sidebar;
		}
	}

	/** Ends potion effects whose time ran out (called every tick). */
	public void tickEffects(long tick) {
		for (PotionEffectType type : new ArrayList<>(effects.keySet())) {
			if (tick - effectStart.get(type) >= effects.get(type).getDuration()) {
				removePotionEffect(type);
			}
		}
	}

	public PlayerData getData() {
		return data;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public EntityType getType() {
		return EntityType.PLAYER;
	}

	@Override
	public void sendMessage(String message) {
		for (String line : String.valueOf(message).split("\n", -1)) {
			show("chat: " + line);
		}
	}

	/** A line starting with "/" is a command (PlayerCommandPreprocessEvent first); other text is chat to everyone. */
	@Override
	public void chat(String msg) {
		if (msg.startsWith("/")) {
			show("command " + msg);
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, msg);
			server.getPluginManager().callEvent(event);
			if (event.isCancelled()) {
				return;
			}
			server.dispatchCommand(this, event.getMessage().substring(1));
		} else {
			// Plain chat fires no chat event here, unlike CraftBukkit, where AsyncPlayerChatEvent
			// lets listeners cancel or reformat it; the line goes straight to every online player
			// in the "<name> msg" form.
			for (Player p : server.getOnlinePlayers()) {
				p.sendMessage("<" + displayName + "> " + msg);
			}
		}
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	@Override
	public void setSneaking(boolean sneak) {
		this.sneaking = sneak;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// The location is ignored in this stub; CraftBukkit plays the sound at that position.
		show("sound " + sound + " " + volume + " " + pitch);
	}

	@Override
	public void sendBlockChange(Location loc, Material material, byte data) {
		sendBlockChange(loc, material.getId(), data);
	}

	/** Shows a block to this player only; the world keeps its block. */
	@Override
	public void sendBlockChange(Location loc, int material, byte data) {
		show("blockchange " + loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ() + " " + material + ":" + data);
	}

	/**
	 * Empty in this stub; CraftBukkit resends the player's whole inventory to the client.
	 */
	@Override
	public void updateInventory() {
	}

	@Override
	public void setPlayerTime(long time, boolean relative) {
		this.playerTime = time;
		this.playerTimeRelative = relative;
		show("player time " + time + (relative ? " relative" : " fixed"));
	}

	/** The time this player sees. */
	@Override
	public long getPlayerTime() {
		return playerTimeRelative ? getWorld().getFullTime() + playerTime : playerTime;
	}

	@Override
	public long getPlayerTimeOffset() {
		return playerTime;
	}

	@Override
	public boolean isPlayerTimeRelative() {
		return playerTimeRelative;
	}

	@Override
	public void resetPlayerTime() {
		playerTime = 0;
		playerTimeRelative = true;
		show("player time reset");
	}

	@Override
	public float getExp() {
		// Always 0 in this stub, since nothing sets exp; CraftBukkit returns the progress toward
		// the next level, from 0 to 1.
		return exp;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
		show("level " + level);
	}

	@Override
	public boolean isFlying() {
		// Always false in this stub, since nothing sets flying; CraftBukkit reports whether the
		// player is currently flying.
		return flying;
	}

	@Override
	public void setFlySpeed(float value) {
		checkSpeed(value);
		this.flySpeed = value;
		show("fly speed " + value);
	}

	private static void checkSpeed(float value) {
		if (value < -1f || value > 1f) {
			throw new IllegalArgumentException(value + " is too " + (value < 0 ? "low" : "high") + "! (speed must be between -1 and 1)");
		}
	}

	@Override
	public float getFlySpeed() {
		return flySpeed;
	}

	@Override
	public float getWalkSpeed() {
		return walkSpeed;
	}

	@Override
	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		// Only the type, position and count are printed; the offsets and extra are ignored,
		// whereas the client spreads the particles by the offsets and uses extra as their speed.
		show("particle " + particle + " " + StandInServer.fmt(location.getX()) + " " + StandInServer.fmt(location.getY()) + " " + StandInServer.fmt(location.getZ()) + " x" + count);
	}

	@Override
	public String getLocale() {
		return data.locale;
	}

	@Override
	public Spigot spigot() {
		return spigot;
	}

	// OfflinePlayer

	@Override
	public boolean isOnline() {
		return server().getPlayerExact(name) == this;
	}

	@Override
	public boolean hasPlayedBefore() {
		return data.joins > 1;
	}

	// Permissions

	/** Ops have every permission; others only those the console gave them. */
	@Override
	public boolean hasPermission(String perm) {
		// Permission defaults are not modelled: in Bukkit a non-op also has permissions whose
		// default is true, and an op lacks those explicitly set to false or defaulting to not-op,
		// while here an op has every node and a non-op only explicit true entries. Nodes are
		// looked up lowercased, so the console's map needs lowercase keys.
		return data.op || Boolean.TRUE.equals(data.permissions.get(perm.toLowerCase()));
	}

	@Override
	public boolean isOp() {
		return data.op;
	}

	@Override
	public void setOp(boolean value) {
		data.op = value;
	}

	// Entity

	/** Fires PlayerTeleportEvent; unless cancelled closes a foreign inventory and moves (printed). */
	@Override
	public boolean teleport(Location location) {
		if (location.getWorld() == null) {
			throw new IllegalArgumentException("location.world");
		}
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), location.clone());
		server.getPluginManager().callEvent(event);
		if (event.isCancelled() || event.getTo() == null) {
			show("teleport cancelled " + StandInServer.where(location));
			return false;
		}
		if (openView != null) {
			closeInventory();
		}
		move(event.getTo());
		show("teleport " + StandInServer.where(this.location));
		return true;
	}

	// LivingEntity

	@Override
	public double getEyeHeight() {
		return sneaking ? 1.54 : 1.62;
	}

	@Override
	public Location getEyeLocation() {
		return getLocation().add(0, getEyeHeight(), 0);
	}

	@Override
	public List<Block> getLineOfSight(Set<Material> transparent, int maxDistance) {
		return server().lineOfSight(getEyeLocation(), transparent, maxDistance, 0);
	}

	@Override
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		List<Block> blocks = server().lineOfSight(getEyeLocation(), transparent, maxDistance, 1);
		return blocks.get(0);
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		return addPotionEffect(effect, false);
	}

	/** Adds an effect (printed); an effect of the same type stays unless force. */
	@Override
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (effects.containsKey(effect.getType())) {
			if (!force) {
				return false;
			}
			effects.remove(effect.getType());
		}
		effects.put(effect.getType(), effect);
		effectStart.put(effect.getType(), server().getCurrentTick());
		show("effect " + effect.getType().getName() + " amplifier " + effect.getAmplifier() + " duration " + effect.getDuration());
		return true;
	}

	@Override
	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	@Override
	public PotionEffect getPotionEffect(PotionEffectType type) {
		PotionEffect e = effects.get(type);
		if (e == null) {
			return null;
		}
		int left = (int) Math.max(0, e.getDuration() - (server().getCurrentTick() - effectStart.get(type)));
		return new PotionEffect(type, left, e.getAmplifier(), e.isAmbient(), e.hasParticles());
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) {
			effectStart.remove(type);
			show("effect removed " + type.getName());
		}
	}

	@Override
	public Collection<PotionEffect> getActivePotionEffects() {
		List<PotionEffect> list = new ArrayList<>();
		for (PotionEffectType type : effects.keySet()) {
			list.add(getPotionEffect(type));
		}
		return list;
	}

	// HumanEntity

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView getOpenInventory() {
		return openView != null ? openView : defaultView;
	}

	/** Opens an inventory (printed with its items); one already open is closed first (with its event). */
	@Override
	public InventoryView openInventory(Inventory inventory) {
		if (openView != null) {
			closeInventory();
		}
		openView = newView(inventory);
		show("inventory \"" + inventory.getTitle() + "\" (" + inventory.getSize() + "): " + describe(inventory));
		return openView;
	}

	/** Fires InventoryCloseEvent for the view shown (the player's own when nothing is open), then closes it. */
	@Override
	public void closeInventory() {
		InventoryView view = getOpenInventory();
		server.getPluginManager().callEvent(new InventoryCloseEvent(view));
		boolean foreign = openView != null && openView == view;
		closeView(view);
		if (foreign) {
			show("inventory closed");
		}
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInMainHand();
	}

	@Override
	public void setItemInHand(ItemStack item) {
		inventory.setItemInMainHand(item);
	}

	@Override
	public ItemStack getItemOnCursor() {
		return cursor == null ? new ItemStack(Material.AIR, 0) : cursor;
	}

	@Override
	public void setItemOnCursor(ItemStack item) {
		cursor = item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item.clone();
	}

	@Override
	public GameMode getGameMode() {
		return data.gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		// No PlayerGameModeChangeEvent is fired here, unlike CraftBukkit, where a listener can
		// cancel the change; setting the current mode again changes nothing and prints nothing.
		if (mode != data.gameMode) {
			data.gameMode = mode;
			show("gamemode " + mode);
		}
	}

	@Override
	public String toString() {
		return "CraftPlayer{name=" + name + "}";
	}
}
