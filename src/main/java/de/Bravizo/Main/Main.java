/*
 * Starts the plugin and wires its features to the server. onEnable first prepares the config,
 * location and language files, reloads worlds, loads tree data, sets up gradient colours, starts
 * the task manager and sends update feedback. Only then does it register listeners and command
 * executors, because both steps read config flags. Each feature is enabled by a config flag, by
 * whether WorldEdit or Multiverse is installed, or by both. Command registration also writes
 * "false" back to the config for features whose required plugin is missing, and the class supplies
 * a default chunk generator for worlds.
 */
package de.Bravizo.Main;

import de.Bravizo.Api.Multiverse;
import de.Bravizo.Api.Worldedit;
import de.Bravizo.Commands.Back;
import de.Bravizo.Commands.Bc;
import de.Bravizo.Commands.C;
import de.Bravizo.Commands.Cslabs;
import de.Bravizo.Commands.Ct;
import de.Bravizo.Commands.Curve;
import de.Bravizo.Commands.Fl;
import de.Bravizo.Commands.Gradient;
import de.Bravizo.Commands.Head;
import de.Bravizo.Commands.Ids;
import de.Bravizo.Commands.Infotool;
import de.Bravizo.Commands.Lineswop;
import de.Bravizo.Commands.Listener.BackListener;
import de.Bravizo.Commands.Listener.BlockchangeListener;
import de.Bravizo.Commands.Listener.CslabListener;
import de.Bravizo.Commands.Listener.CurveListener;
import de.Bravizo.Commands.Listener.FreelineListener;
import de.Bravizo.Commands.Listener.GradientListener;
import de.Bravizo.Commands.Listener.InfotoolListener;
import de.Bravizo.Commands.Listener.ItemIDsListener;
import de.Bravizo.Commands.Listener.LineSwopListener;
import de.Bravizo.Commands.Listener.BravizoSettingsListener;
import de.Bravizo.Commands.Listener.PbiomeListener;
import de.Bravizo.Commands.Listener.PlaceListener;
import de.Bravizo.Commands.Listener.PlantsListener;
import de.Bravizo.Commands.Listener.PwtListener;
import de.Bravizo.Commands.Listener.RotateListener;
import de.Bravizo.Commands.Listener.SpeedListener;
import de.Bravizo.Commands.Listener.TimelapseListener;
import de.Bravizo.Commands.Listener.ToolsInventoryListener;
import de.Bravizo.Commands.Listener.TreesListener;
import de.Bravizo.Commands.Listener.WorldListener;
import de.Bravizo.Commands.Ln;
import de.Bravizo.Commands.Move;
import de.Bravizo.Commands.Nv;
import de.Bravizo.Commands.BravizoTools;
import de.Bravizo.Commands.Pbiomes;
import de.Bravizo.Commands.Place;
import de.Bravizo.Commands.Plants;
import de.Bravizo.Commands.Pu;
import de.Bravizo.Commands.Pw;
import de.Bravizo.Commands.Pwt;
import de.Bravizo.Commands.Rp;
import de.Bravizo.Commands.Rt;
import de.Bravizo.Commands.Setspawn;
import de.Bravizo.Commands.Setwarp;
import de.Bravizo.Commands.Spawn;
import de.Bravizo.Commands.Speed;
import de.Bravizo.Commands.Stack;
import de.Bravizo.Commands.Surround;
import de.Bravizo.Commands.Template;
import de.Bravizo.Commands.Timelapse;
import de.Bravizo.Commands.Tools;
import de.Bravizo.Commands.Trees;
import de.Bravizo.Commands.Update;
import de.Bravizo.Commands.Warp;
import de.Bravizo.Commands.World;
import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Generators.CleanroomGenerator;
import de.Bravizo.Listener.Doors;
import de.Bravizo.Listener.Join;
import de.Bravizo.Listener.Ladders;
import de.Bravizo.Listener.Painting;
import de.Bravizo.Listener.Pumpkins;
import de.Bravizo.Listener.TrapDoor;
import de.Bravizo.Listener.WorldEditWand;
import de.Bravizo.Manager.Tools.TaskManager;
import de.Bravizo.Methods.Gradient.RGBBlockColor;
import de.Bravizo.Methods.UpdateFetcher;
import de.Bravizo.Packets.Metrics;
import de.Bravizo.System.TreeSystem;

import org.bukkit.ChatColor;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server drives this class through the JavaPlugin lifecycle: onEnable at startup, onDisable at
 * shutdown, and getDefaultWorldGenerator when a world names this plugin as its generator.
 */
public class Main extends JavaPlugin
{
	/**
	 * The order matters: registerEvents and registerCommands come last because they call isEnabled
	 * on the config, which is prepared by the setup call at the top of this method.
	 */
	@Override
	public void onEnable()
	{
		// The Metrics instance is not stored; only its construction with this plugin happens here.
		new Metrics(this);
		Files.getConfig().setup();
		Files.getLocationz().setup();
		Files.getWorldSystem().reloadWorlds();
		Files.getLanguagez().setup();
		TreeSystem.load();
		RGBBlockColor.setup();
		TaskManager.start();
		UpdateFetcher.sendUpdateFeedbackSystems();
		registerEvents();
		registerCommands();
		// The version is read through Variables.plugin rather than this, so that field must
		// already be non-null when this line runs. The ChatColor prefix is concatenated into plain
		// standard-output text.
		System.out.println(ChatColor.DARK_AQUA + "BravizoTools v." + Variables.plugin.getDescription().getVersion() + " enabled!");
	}
	
	@Override
	public void onDisable()
	{
		System.out.println(ChatColor.DARK_AQUA + "BravizoTools v." + Variables.plugin.getDescription().getVersion() + " disabled!");
	}
	
	/**
	 * Registers each listener against this plugin only when its condition holds, so a disabled
	 * feature has no event handlers at all.
	 */
	public void registerEvents()
	{
		PluginManager pm = getServer().getPluginManager();
		if (Files.getConfig().isEnabled("UseBackSystem"))
		pm.registerEvents(new BackListener(), this);
		// Join and BravizoSettingsListener are registered whatever the config says.
		pm.registerEvents(new Join(), this);
		if (Files.getConfig().isEnabled("Command.Infotool"))
		pm.registerEvents(new InfotoolListener(), this);
		if (Files.getConfig().isEnabled("Command.Curve"))
		pm.registerEvents(new CurveListener(), this);
		if (Files.getConfig().isEnabled("Command.Pwt"))
		pm.registerEvents(new PwtListener(), this);
		if (Files.getConfig().isEnabled("Command.Place"))
		pm.registerEvents(new PlaceListener(), this);
		if (Files.getConfig().isEnabled("Command.Speed"))
		pm.registerEvents(new SpeedListener(), this);
		// TreesListener depends only on WorldEdit being present, not on the UseTreeSystem flag
		// that gates the trees command.
		if (Worldedit.isInstalled())
		pm.registerEvents(new TreesListener(), this);
		// WorldListener is gated only on Multiverse, not on UseWorldSystem.
		if (Multiverse.isInstalled())
		pm.registerEvents(new WorldListener(), this);
		if (Files.getConfig().isEnabled("UseLineSwop"))
		pm.registerEvents(new LineSwopListener(), this);
		if (Files.getConfig().isEnabled("UseCleverSlabs"))
		pm.registerEvents(new CslabListener(), this);
		if (Files.getConfig().isEnabled("UseBlockChange"))
		pm.registerEvents(new BlockchangeListener(), this);
		if (Files.getConfig().isEnabled("Command.Timelapse"))
		pm.registerEvents(new TimelapseListener(), this);
		// Both checks must pass: WorldEdit present, and Command.Rt enabled.
		if (Worldedit.isInstalled())
		if (Files.getConfig().isEnabled("Command.Rt"))
		pm.registerEvents(new RotateListener(), this);
		pm.registerEvents(new BravizoSettingsListener(), this);
		if (Files.getConfig().isEnabled("Command.Tools"))
		pm.registerEvents(new ToolsInventoryListener(), this);
		if (Files.getConfig().isEnabled("Command.Fl"))
		pm.registerEvents(new FreelineListener(), this);
		if (Files.getConfig().isEnabled("Command.Ids"))
		pm.registerEvents(new ItemIDsListener(), this);
		if (Files.getConfig().isEnabled("UseTrapDoorSystem"))
		pm.registerEvents(new TrapDoor(), this);
		// The advanced wand listener likewise needs WorldEdit installed and its own flag set.
		if (Worldedit.isInstalled())
		if (Files.getConfig().isEnabled("UseAdvancedWorldeditWand"))
		pm.registerEvents(new WorldEditWand(), this);
		if (Files.getConfig().isEnabled("UseCustomLadders"))
		pm.registerEvents(new Ladders(), this);
		if (Files.getConfig().isEnabled("UseCleverPaintings"))
		pm.registerEvents(new Painting(), this);
		if (Files.getConfig().isEnabled("Command.Gradient"))
		pm.registerEvents(new GradientListener(), this);
		if (Files.getConfig().isEnabled("UseCustomPumpkins"))
		pm.registerEvents(new Pumpkins(), this);
		if (Files.getConfig().isEnabled("UseDoorSystem"))
		pm.registerEvents(new Doors(), this);
		// The pbiomes and plants listeners share their flags with the matching commands registered
		// in registerCommands.
		if (Files.getConfig().isEnabled("Command.Pbiomes"))
		pm.registerEvents(new PbiomeListener(), this);
		if (Files.getConfig().isEnabled("Command.Plants"))
		pm.registerEvents(new PlantsListener(), this);
	}
	
	/**
	 * Attaches an executor to each enabled command name; getCommand returns null for a name the
	 * plugin does not declare, so every name used here must exist in the plugin's command list.
	 * registerEvents has already run when this method executes.
	 */
	public void registerCommands()
	{
		if (Files.getConfig().isEnabled("UseTemplateSystem"))
		getCommand("template").setExecutor(new Template());
		
		if (Files.getConfig().isEnabled("UseBackSystem"))
		getCommand("back").setExecutor(new Back());
		
		if (Files.getConfig().isEnabled("Command.Tools"))
		getCommand("tools").setExecutor(new Tools());
		
		if (Files.getConfig().isEnabled("Command.C"))
		getCommand("c").setExecutor(new C());
		
		if (Files.getConfig().isEnabled("Command.Head"))
		getCommand("head").setExecutor(new Head());
		
		// warp and warps are both gated by Command.Warp and each gets its own Warp instance.
		if (Files.getConfig().isEnabled("Command.Warp"))
		getCommand("warp").setExecutor(new Warp());
		
		if (Files.getConfig().isEnabled("Command.Warp"))
		getCommand("warps").setExecutor(new Warp());
		
		if (Files.getConfig().isEnabled("Command.Setwarp"))
		getCommand("setwarp").setExecutor(new Setwarp());
		
		if (Files.getConfig().isEnabled("Command.Spawn"))
		getCommand("spawn").setExecutor(new Spawn());
		
		if (Files.getConfig().isEnabled("Command.Setspawn"))
		getCommand("setspawn").setExecutor(new Setspawn());
		
		if (Files.getConfig().isEnabled("Command.Update"))
		getCommand("update").setExecutor(new Update());
		
		// When Multiverse is missing, UseWorldSystem is forced to "false" in the config; when
		// Multiverse is present, the flag is only read, never changed.
		if (Multiverse.isInstalled())
		{
			if (Files.getConfig().isEnabled("UseWorldSystem"))
			getCommand("world").setExecutor(new World());
		}
		else
		Files.getConfig().updateSystem("UseWorldSystem", "false");
		
		if (Files.getConfig().isEnabled("Command.Infotool"))
		getCommand("infotool").setExecutor(new Infotool());
		
		if (Files.getConfig().isEnabled("Command.Curve"))
		getCommand("curve").setExecutor(new Curve());
		
		if (Files.getConfig().isEnabled("Command.Nv"))
		getCommand("nv").setExecutor(new Nv());
		
		if (Files.getConfig().isEnabled("Command.Pwt"))
		getCommand("pwt").setExecutor(new Pwt());
		
		// Same pattern for WorldEdit: rp is registered only with WorldEdit present and the flag
		// on; without WorldEdit, Command.Rp is written as "false".
		if (Worldedit.isInstalled())
		{
			if (Files.getConfig().isEnabled("Command.Rp"))
			getCommand("rp").setExecutor(new Rp());
		}
		else
		Files.getConfig().updateSystem("Command.Rp", "false");
		
		if (Files.getConfig().isEnabled("Command.Place"))
		getCommand("place").setExecutor(new Place());
		
		// If WorldEdit is absent, Command.Rt is set to "false" here, after RotateListener was
		// already skipped by its own WorldEdit check.
		if (Worldedit.isInstalled())
		{
			if (Files.getConfig().isEnabled("Command.Rt"))
			getCommand("rt").setExecutor(new Rt());
		}
		else
		Files.getConfig().updateSystem("Command.Rt", "false");
		
		if (Files.getConfig().isEnabled("Command.Speed"))
		getCommand("speed").setExecutor(new Speed());
		
		// Without WorldEdit, UseTreeSystem is written as "false"; with WorldEdit, the trees
		// command still needs the flag, while TreesListener does not.
		if (Worldedit.isInstalled())
		{
			if (Files.getConfig().isEnabled("UseTreeSystem"))
			getCommand("trees").setExecutor(new Trees());
		}
		else
		Files.getConfig().updateSystem("UseTreeSystem", "false");
		
		if (Files.getConfig().isEnabled("Command.Surround"))
		getCommand("surround").setExecutor(new Surround());
		
		if (Files.getConfig().isEnabled("UseCleverSlabs"))
		getCommand("cslabs").setExecutor(new Cslabs());
		
		if (Files.getConfig().isEnabled("UseLineSwop"))
		getCommand("lineswop").setExecutor(new Lineswop());
		
		if (Files.getConfig().isEnabled("UseBlockChange"))
		getCommand("bc").setExecutor(new Bc());
		
		// The particle wand follows the same rule: WorldEdit present plus UseParticleWand,
		// otherwise the flag is forced off.
		if (Worldedit.isInstalled())
		{
			if (Files.getConfig().isEnabled("UseParticleWand"))
			getCommand("pw").setExecutor(new Pw());
		}
		else
		Files.getConfig().updateSystem("UseParticleWand", "false");
		
		if (Files.getConfig().isEnabled("Command.Timelapse"))
		getCommand("timelapse").setExecutor(new Timelapse());
		
		if (Files.getConfig().isEnabled("Command.Fl"))
		getCommand("fl").setExecutor(new Fl());
		
		if (Files.getConfig().isEnabled("Command.Ids"))
    	getCommand("ids").setExecutor(new Ids());
		
		// ln has a command flag but no matching listener in registerEvents.
		if (Files.getConfig().isEnabled("Command.Ln"))
    	getCommand("ln").setExecutor(new Ln());
		
		// move and stack each need WorldEdit; without it their flags are written as "false" one
		// after another.
		if (Worldedit.isInstalled())
		{
			if (Files.getConfig().isEnabled("Command.Move"))
	    	getCommand("move").setExecutor(new Move());
		}
		else
		Files.getConfig().updateSystem("Command.Move", "false");
		
		if (Worldedit.isInstalled())
		{
			if (Files.getConfig().isEnabled("Command.Stack"))
	    	getCommand("stack").setExecutor(new Stack());
		}
		else
		Files.getConfig().updateSystem("Command.Stack", "false");
		
		if (Files.getConfig().isEnabled("Command.Gradient"))
    	getCommand("gradient").setExecutor(new Gradient());
		
		if (Files.getConfig().isEnabled("Command.Ct"))
    	getCommand("ct").setExecutor(new Ct());
		
		if (Files.getConfig().isEnabled("Command.Pbiomes"))
    	getCommand("pbiomes").setExecutor(new Pbiomes());
		
		if (Files.getConfig().isEnabled("Command.Plants"))
    	getCommand("plants").setExecutor(new Plants());
		
		// pu is gated only by its command flag and has no listener.
		if (Files.getConfig().isEnabled("Command.Pu"))
    	getCommand("pu").setExecutor(new Pu());
		
		// patheriatools is registered regardless of any config flag or installed plugin, so it is
		// always available.
		getCommand("patheriatools").setExecutor(new BravizoTools());
	}
	
	/**
	 * The server passes the world name and the generator id. worldName is ignored, and each call
	 * returns a new CleanroomGenerator built from id alone.
	 */
	@Override
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id)
	{
		return new CleanroomGenerator(id);
	}
}
