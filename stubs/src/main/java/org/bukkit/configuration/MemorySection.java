// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A configuration section kept in a LinkedHashMap (keys keep their order). Values are plain
 * objects (strings, numbers, booleans, lists) or nested MemorySections.
 */
public class MemorySection implements ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final Configuration root;
	private final ConfigurationSection parent;
	private final String path;
	private final String fullPath;

	/** The root section; only a Configuration may call this. */
	protected MemorySection() {
		if (!(this instanceof Configuration)) {
			throw new IllegalStateException("Cannot construct a root MemorySection when not a Configuration");
		}
		this.path = "";
		this.fullPath = "";
		this.parent = null;
		this.root = (Configuration) this;
	}

	/** A child section named path of parent. */
	protected MemorySection(ConfigurationSection parent, String path) {
		if (parent == null) {
			throw new IllegalArgumentException("Parent cannot be null");
		}
		if (path == null) {
			throw new IllegalArgumentException("Path cannot be null");
		}
		this.path = path;
		this.parent = parent;
		this.root = parent.getRoot();
		if (root == null) {
			throw new IllegalArgumentException("Path cannot be orphaned");
		}
		this.fullPath = createPath(parent, path);
	}

	private char separator() {
		return root == null ? '.' : root.options().pathSeparator();
	}

	/** The non-empty parts of a path. */
	private String[] split(String path) {
		if (path == null) {
			throw new IllegalArgumentException("Path cannot be null");
		}
		// Bukkit's MemorySection keeps empty parts: it cuts the path at every separator, so "a..b"
		// there reaches a key "" inside "a", while here it means "a.b".
		List<String> parts = new ArrayList<String>();
		char sep = separator();
		int start = 0;
		for (int i = 0; i <= path.length(); i++) {
			if (i == path.length() || path.charAt(i) == sep) {
				if (i > start) {
					parts.add(path.substring(start, i));
				}
				start = i + 1;
			}
		}
		return parts.toArray(new String[parts.size()]);
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> result = new LinkedHashSet<String>();
		Configuration root = getRoot();
		// The stub's ConfigurationOptions has no copyDefaults(boolean) setter, the call Bukkit
		// uses to turn this merge of defaults on.
		if (root != null && root.options().copyDefaults()) {
			ConfigurationSection defaults = getDefaultSection();
			if (defaults != null) {
				result.addAll(defaults.getKeys(deep));
			}
		}
		mapChildrenKeys(result, this, deep);
		return result;
	}

	@Override
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		Configuration root = getRoot();
		if (root != null && root.options().copyDefaults()) {
			ConfigurationSection defaults = getDefaultSection();
			if (defaults != null) {
				result.putAll(defaults.getValues(deep));
			}
		}
		mapChildrenValues(result, this, deep);
		return result;
	}

	@Override
	public boolean contains(String path) {
		return contains(path, false);
	}

	@Override
	public boolean contains(String path, boolean ignoreDefault) {
		return (ignoreDefault ? get(path, null) : get(path)) != null;
	}

	@Override
	public String getCurrentPath() {
		return fullPath;
	}

	@Override
	public String getName() {
		return path;
	}

	@Override
	public Configuration getRoot() {
		return root;
	}

	@Override
	public ConfigurationSection getParent() {
		return parent;
	}

	@Override
	public ConfigurationSection getDefaultSection() {
		Configuration root = getRoot();
		Configuration defaults = root == null ? null : root.getDefaults();
		if (defaults != null && defaults.isConfigurationSection(getCurrentPath())) {
			return defaults.getConfigurationSection(getCurrentPath());
		}
		return null;
	}

	@Override
	public void set(String path, Object value) {
		String[] parts = split(path);
		// A path of only separators, such as ".", also fails here; Bukkit rejects only the empty
		// string.
		if (parts.length == 0) {
			throw new IllegalArgumentException("Cannot set to an empty path");
		}
		ConfigurationSection section = this;
		for (int i = 0; i < parts.length - 1; i++) {
			ConfigurationSection subSection = section.getConfigurationSection(parts[i]);
			if (subSection == null) {
				if (value == null) {
					return;
				}
				subSection = section.createSection(parts[i]);
			}
			section = subSection;
		}
		String key = parts[parts.length - 1];
		if (section == this) {
			if (value == null) {
				map.remove(key);
			} else {
				map.put(key, value);
			}
		} else {
			section.set(key, value);
		}
	}

	@Override
	public Object get(String path) {
		return get(path, getDefault(path));
	}

	@Override
	public Object get(String path, Object def) {
		String[] parts = split(path);
		// Here any path of only separators returns this section; Bukkit does so only for the empty
		// string.
		if (parts.length == 0) {
			return this;
		}
		ConfigurationSection section = this;
		for (int i = 0; i < parts.length - 1; i++) {
			section = section.getConfigurationSection(parts[i]);
			if (section == null) {
				return def;
			}
		}
		String key = parts[parts.length - 1];
		if (section == this) {
			Object result = map.get(key);
			return result == null ? def : result;
		}
		return section.get(key, def);
	}

	@Override
	public ConfigurationSection createSection(String path) {
		String[] parts = split(path);
		// As in set, a path like "." is rejected here, not only the empty string as in Bukkit.
		if (parts.length == 0) {
			throw new IllegalArgumentException("Cannot create section at empty path");
		}
		ConfigurationSection section = this;
		for (int i = 0; i < parts.length - 1; i++) {
			ConfigurationSection subSection = section.getConfigurationSection(parts[i]);
			if (subSection == null) {
				subSection = section.createSection(parts[i]);
			}
			section = subSection;
		}
		String key = parts[parts.length - 1];
		if (section == this) {
			ConfigurationSection result = new MemorySection(this, key);
			map.put(key, result);
			return result;
		}
		return section.createSection(key);
	}

	// Primitives

	@Override
	public String getString(String path) {
		Object def = getDefault(path);
		return getString(path, def != null ? def.toString() : null);
	}

	@Override
	public String getString(String path, String def) {
		Object val = get(path, def);
		return val != null ? val.toString() : def;
	}

	@Override
	public int getInt(String path) {
		Object def = getDefault(path);
		return getInt(path, def instanceof Number ? ((Number) def).intValue() : 0);
	}

	@Override
	public int getInt(String path, int def) {
		Object val = get(path, def);
		return val instanceof Number ? ((Number) val).intValue() : def;
	}

	@Override
	public boolean getBoolean(String path) {
		Object def = getDefault(path);
		return getBoolean(path, def instanceof Boolean ? (Boolean) def : false);
	}

	@Override
	public boolean getBoolean(String path, boolean def) {
		Object val = get(path, def);
		return val instanceof Boolean ? (Boolean) val : def;
	}

	@Override
	public long getLong(String path) {
		Object def = getDefault(path);
		return getLong(path, def instanceof Number ? ((Number) def).longValue() : 0);
	}

	@Override
	public long getLong(String path, long def) {
		Object val = get(path, def);
		return val instanceof Number ? ((Number) val).longValue() : def;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object val = get(path, null);
		if (val != null) {
			return val instanceof ConfigurationSection ? (ConfigurationSection) val : null;
		}
		val = get(path, getDefault(path));
		return val instanceof ConfigurationSection ? createSection(path) : null;
	}

	@Override
	public boolean isConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection;
	}

	protected Object getDefault(String path) {
		Configuration root = getRoot();
		Configuration defaults = root == null ? null : root.getDefaults();
		return defaults == null ? null : defaults.get(createPath(this, path));
	}

	protected void mapChildrenKeys(Set<String> output, ConfigurationSection section, boolean deep) {
		if (section instanceof MemorySection) {
			MemorySection sec = (MemorySection) section;
			for (Map.Entry<String, Object> entry : sec.map.entrySet()) {
				output.add(createPath(section, entry.getKey(), this));
				if (deep && entry.getValue() instanceof ConfigurationSection) {
					mapChildrenKeys(output, (ConfigurationSection) entry.getValue(), deep);
				}
			}
		} else {
			for (String key : section.getKeys(deep)) {
				output.add(createPath(section, key, this));
			}
		}
	}

	protected void mapChildrenValues(Map<String, Object> output, ConfigurationSection section, boolean deep) {
		if (section instanceof MemorySection) {
			MemorySection sec = (MemorySection) section;
			for (Map.Entry<String, Object> entry : sec.map.entrySet()) {
				output.put(createPath(section, entry.getKey(), this), entry.getValue());
				if (deep && entry.getValue() instanceof ConfigurationSection) {
					mapChildrenValues(output, (ConfigurationSection) entry.getValue(), deep);
				}
			}
		} else {
			for (Map.Entry<String, Object> entry : section.getValues(deep).entrySet()) {
				output.put(createPath(section, entry.getKey(), this), entry.getValue());
			}
		}
	}

	/** The full path of key in section, from the root. */
	public static String createPath(ConfigurationSection section, String key) {
		return createPath(section, key, section == null ? null : section.getRoot());
	}

	/** The path of key in section, relative to relativeTo. */
	public static String createPath(ConfigurationSection section, String key, ConfigurationSection relativeTo) {
		if (section == null) {
			throw new IllegalArgumentException("Cannot create path without a section");
		}
		Configuration root = section.getRoot();
		if (root == null) {
			throw new IllegalStateException("Cannot create path without a root");
		}
		char separator = root.options().pathSeparator();
		StringBuilder builder = new StringBuilder();
		for (ConfigurationSection parent = section; parent != null && parent != relativeTo; parent = parent.getParent()) {
			if (builder.length() > 0) {
				builder.insert(0, separator);
			}
			builder.insert(0, parent.getName());
		}
		if (key != null && key.length() > 0) {
			if (builder.length() > 0) {
				builder.append(separator);
			}
			builder.append(key);
		}
		return builder.toString();
	}

	@Override
	public String toString() {
		Configuration root = getRoot();
		return getClass().getSimpleName() + "[path='" + getCurrentPath() + "', root='" + (root == null ? null : root.getClass().getSimpleName()) + "']";
	}
}
