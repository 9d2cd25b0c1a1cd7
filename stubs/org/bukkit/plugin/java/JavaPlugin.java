// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	String name = Bukkit.yml.getString("name");
	File file = new File("plugins/" + name, "config.yml");
	YamlConfiguration yaml;
	FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public Logger getLogger()
	{
		// Bukkit gives a PluginLogger that prefixes the plugin name; this stub returns a plain
		// logger named after it.
		return Logger.getLogger(name);
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig()
	{
		yaml = YamlConfiguration.loadConfiguration(file);
		yaml.setDefaults(Bukkit.load("/config.yml"));
		config = new FileConfiguration(yaml);
	}

	public void saveConfig()
	{
		save(yaml);
	}

	public void saveDefaultConfig()
	{
		if (!file.exists())
			save(Bukkit.load("/config.yml"));
	}

	void save(YamlConfiguration config)
	{
		file.getParentFile().mkdirs();
		try
		{
			config.save(file);
		}
		catch (IOException e)
		{
			getLogger().severe(e.toString());
		}
	}
}
