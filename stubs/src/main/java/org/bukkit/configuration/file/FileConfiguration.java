// Stand-in for the Bukkit 1.12 API, written from BravizoTools' calls only.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemoryConfiguration;

/** A configuration that is loaded from and saved to text (UTF-8 files). */
public abstract class FileConfiguration extends MemoryConfiguration {

	public FileConfiguration() {
		super();
	}

	/** Writes the configuration to file, creating missing parent folders. */
	public void save(File file) throws IOException {
		if (file == null) {
			throw new IllegalArgumentException("File cannot be null");
		}
		File parent = file.getCanonicalFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		String data = saveToString();
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
		try {
			writer.write(data);
		} finally {
			writer.close();
		}
	}

	public abstract String saveToString();

	/** Replaces the content by the file's. */
	public void load(File file) throws FileNotFoundException, IOException, InvalidConfigurationException {
		if (file == null) {
			throw new IllegalArgumentException("File cannot be null");
		}
		load(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
	}

	public void load(Reader reader) throws IOException, InvalidConfigurationException {
		BufferedReader input = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
		StringBuilder builder = new StringBuilder();
		try {
			String line;
			while ((line = input.readLine()) != null) {
				builder.append(line).append('\n');
			}
		} finally {
			input.close();
		}
		loadFromString(builder.toString());
	}

	/** Replaces the content by the parsed text. */
	public abstract void loadFromString(String contents) throws InvalidConfigurationException;
}
