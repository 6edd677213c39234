// Stand-in for the Minecraft 1.12 server (not the real one), written from BravizoTools' calls only.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Knows the plug-ins by name and calls the listeners' @EventHandler methods: by priority (LOWEST
 * first, MONITOR last), in order of registration within one priority; an ignoreCancelled handler
 * is skipped for a cancelled event. A handler's exception is printed and the next handler runs.
 */
public class StandInPluginManager implements PluginManager {

	private final StandInServer server;
	final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	private static class Handler {
		Plugin plugin;
		Listener listener;
		Method method;
		EventHandler annotation;
	}

	StandInPluginManager(StandInServer server) {
		this.server = server;
	}

	void register(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public void callEvent(Event event) {
		List<Handler> list = new ArrayList<>(handlers);
		for (EventPriority priority : EventPriority.values()) {
			for (Handler h : list) {
				// Any handler whose parameter type the event is an instance of runs here, while
				// Bukkit dispatches only through the HandlerList the event itself returns.
				if (h.annotation.priority() != priority || !h.method.getParameterTypes()[0].isInstance(event) || !h.plugin.isEnabled()) {
					continue;
				}
				if (h.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
					continue;
				}
				try {
					h.method.invoke(h.listener, event);
				} catch (InvocationTargetException e) {
					StandInServer.error("could not pass event " + event.getEventName() + " to " + h.plugin.getName(), e.getCause());
				} catch (IllegalAccessException e) {
					StandInServer.error("could not pass event " + event.getEventName() + " to " + h.plugin.getName(), e);
				}
			}
		}
	}

	/**
	 * Unlike Bukkit, which throws IllegalPluginAccessException for a plug-in that is not enabled,
	 * this has no such check.
	 */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		Set<Method> methods = new LinkedHashSet<>();
		for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				methods.add(m);
			}
		}
		for (Method m : methods) {
			EventHandler annotation = m.getAnnotation(EventHandler.class);
			if (annotation == null || m.isBridge() || m.isSynthetic() || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				continue;
			}
			m.setAccessible(true);
			Handler h = new Handler();
			h.plugin = plugin;
			h.listener = listener;
			h.method = m;
			h.annotation = annotation;
			handlers.add(h);
		}
	}

	/**
	 * Unlike Bukkit, enabling calls no PluginEnableEvent.
	 */
	@Override
	public void enablePlugin(Plugin plugin) {
		if (plugin instanceof JavaPlugin && !plugin.isEnabled()) {
			StandInServer.log("[server] enabling " + plugin.getDescription().getFullName());
			try {
				((JavaPlugin) plugin).setEnabled(true);
			} catch (Throwable t) {
				StandInServer.error("error occurred while enabling " + plugin.getDescription().getFullName(), t);
			}
		}
	}

	/**
	 * Unlike Bukkit, disabling calls no PluginDisableEvent.
	 */
	@Override
	public void disablePlugin(Plugin plugin) {
		if (plugin instanceof JavaPlugin && plugin.isEnabled()) {
			StandInServer.log("[server] disabling " + plugin.getDescription().getFullName());
			try {
				((JavaPlugin) plugin).setEnabled(false);
			} catch (Throwable t) {
				StandInServer.error("error occurred while disabling " + plugin.getDescription().getFullName(), t);
			}
			server.getScheduler().cancelTasks(plugin);
			handlers.removeIf(h -> h.plugin == plugin);
		}
	}
}
