// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.file.FileConfiguration;

public class YamlConfiguration {
	private FileConfiguration yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists())
			cfg.yaml = org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file);
		return cfg;
	}

	/**
	 * Returns the configuration itself, not a separate options object as in Bukkit.
	 */
	public YamlConfiguration options() {
		return this;
	}

	public void header(String header) {
		yaml.getOptions().setHeader(Arrays.asList(header));
	}

	public void set(String path, Object value) {
		yaml.set(path, value);
	}

	public Set<String> getKeys(boolean deep) {
		return yaml.getKeys(deep);
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		yaml.save(file);
	}
}
