// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

/** A configuration stored as YAML: nested maps become sections, saved in block style. */
public class YamlConfiguration extends FileConfiguration {

	private static final String BLANK_CONFIG = "{}\n";

	private final DumperOptions yamlOptions = new DumperOptions();
	private final Yaml yaml;

	public YamlConfiguration() {
		yamlOptions.setIndent(2);
		yamlOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Representer representer = new Representer(yamlOptions);
		representer.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// SafeConstructor yields only maps, lists and scalars; Bukkit's own constructor also
		// rebuilds ConfigurationSerializable objects from maps with a "==" key, which here load as
		// sections.
		yaml = new Yaml(new SafeConstructor(new LoaderOptions()), representer, yamlOptions);
	}

	@Override
	public String saveToString() {
		// Unlike Bukkit, no header comment is written ahead of the dump.
		String dump = yaml.dump(toPlainMap(this));
		if (dump.equals(BLANK_CONFIG)) {
			dump = "";
		}
		return dump;
	}

	/** The section's values with nested sections turned into maps, for dumping. */
	private static Map<String, Object> toPlainMap(ConfigurationSection section) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : section.getValues(false).entrySet()) {
			result.put(entry.getKey(), toPlain(entry.getValue()));
		}
		return result;
	}

	private static Object toPlain(Object value) {
		if (value instanceof ConfigurationSection) {
			return toPlainMap((ConfigurationSection) value);
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object element : (List<?>) value) {
				list.add(toPlain(element));
			}
			return list;
		}
		return value;
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		if (contents == null) {
			throw new IllegalArgumentException("Contents cannot be null");
		}
		Object input;
		try {
			input = yaml.load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		map.clear();
		if (input == null) {
			return;
		}
		if (!(input instanceof Map)) {
			throw new InvalidConfigurationException("Top level is not a Map.");
		}
		convertMapsToSections((Map<?, ?>) input, this);
	}

	protected void convertMapsToSections(Map<?, ?> input, ConfigurationSection section) {
		for (Map.Entry<?, ?> entry : input.entrySet()) {
			// String.valueOf makes a null YAML key the key "null"; Bukkit calls toString on it and
			// fails.
			String key = String.valueOf(entry.getKey());
			Object value = entry.getValue();
			if (value instanceof Map) {
				convertMapsToSections((Map<?, ?>) value, section.createSection(key));
			} else {
				section.set(key, value);
			}
		}
	}

	/**
	 * Loads a file; a missing file gives an empty configuration, an unreadable one is logged and
	 * gives what was read so far (empty).
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		if (file == null) {
			throw new IllegalArgumentException("File cannot be null");
		}
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException ex) {
			// a missing file is an empty configuration
		} catch (IOException ex) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file, ex);
		} catch (InvalidConfigurationException ex) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file, ex);
		}
		return config;
	}
}
