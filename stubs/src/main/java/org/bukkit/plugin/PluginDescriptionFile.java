// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A plug-in's plugin.yml: name, main class, version, dependencies and commands. */
public final class PluginDescriptionFile {

	private final String name;
	private final String main;
	private final String version;
	private final List<String> depend;
	private final List<String> softDepend;
	private final Map<String, Map<String, Object>> commands;

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		this.name = pluginName;
		this.version = pluginVersion;
		this.main = mainClass;
		this.depend = new ArrayList<>();
		this.softDepend = new ArrayList<>();
		this.commands = new LinkedHashMap<>();
	}

	/** Reads plugin.yml; name and main are required. */
	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Object loaded = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
		if (!(loaded instanceof Map)) {
			throw new IllegalArgumentException("plugin.yml is not a map");
		}
		Map<String, Object> map = (Map<String, Object>) loaded;
		// Missing name or main throws IllegalArgumentException in this stub, where Bukkit throws
		// InvalidDescriptionException; the stub also skips Bukkit's name-character check.
		if (map.get("name") == null || map.get("main") == null) {
			throw new IllegalArgumentException("plugin.yml lacks name or main");
		}
		this.name = map.get("name").toString();
		this.main = map.get("main").toString();
		// A missing version gives an empty string in this stub; Bukkit rejects a plugin.yml
		// without one.
		this.version = map.get("version") == null ? "" : map.get("version").toString();
		this.depend = list(map.get("depend"));
		this.softDepend = list(map.get("softdepend"));
		this.commands = new LinkedHashMap<>();
		if (map.get("commands") instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) map.get("commands")).entrySet()) {
				Map<String, Object> props = new LinkedHashMap<>();
				if (e.getValue() instanceof Map) {
					for (Map.Entry<?, ?> p : ((Map<?, ?>) e.getValue()).entrySet()) {
						props.put(p.getKey().toString(), p.getValue());
					}
				}
				commands.put(e.getKey().toString(), props);
			}
		}
	}

	private static List<String> list(Object value) {
		List<String> out = new ArrayList<>();
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				out.add(String.valueOf(o));
			}
		} else if (value != null) {
			out.add(value.toString());
		}
		return out;
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	public String getFullName() {
		return name + " v" + version;
	}

	public List<String> getDepend() {
		return Collections.unmodifiableList(depend);
	}

	public List<String> getSoftDepend() {
		return Collections.unmodifiableList(softDepend);
	}

	/** Command name to its properties (aliases, usage, description, permission...). */
	public Map<String, Map<String, Object>> getCommands() {
		// Mutable in this stub; Bukkit returns an immutable map.
		return commands;
	}
}
