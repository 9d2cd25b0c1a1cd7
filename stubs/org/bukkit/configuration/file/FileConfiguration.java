// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class FileConfiguration
{
	YamlConfiguration yaml;

	public FileConfiguration(YamlConfiguration yaml)
	{
		this.yaml = yaml;
	}

	public String getString(String path)
	{
		return yaml.getString(path);
	}

	public double getDouble(String path)
	{
		return yaml.getDouble(path);
	}

	public List<String> getStringList(String path)
	{
		return yaml.getStringList(path);
	}

	public void set(String path, Object value)
	{
		yaml.set(path, value);
	}

	public FileConfiguration options()
	{
		return this;
	}

	/**
	 * Bukkit's copyDefaults returns the options for chaining; this stub returns nothing.
	 */
	public void copyDefaults(boolean value)
	{
		yaml.getOptions().setCopyDefaults(value);
	}
}
