// Stand-in for Bukkit and a server that runs the plugin from typed lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit
{
	public static final YamlConfiguration yml = load("/plugin.yml");
	static Map<String, Player> players;
	static List<Listener> listeners;

	public static YamlConfiguration load(String resource)
	{
		return YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream(resource)));
	}

	public static Bukkit getServer()
	{
		// Gives a new object on each call, whereas Bukkit returns the single running server.
		return new Bukkit();
	}

	public Bukkit getPluginManager()
	{
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	public static Collection<Player> getOnlinePlayers()
	{
		return players.values();
	}

	public static void main(String[] args) throws Exception
	{
		players = new LinkedHashMap<>();
		listeners = new ArrayList<>();
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");)
		{
			String[] w = line.split(" ");
			CommandSender sender = w[0].equals("console") ? new CommandSender("console", true) : players.get(w[0]);
			if (w[0].equals("join"))
				players.put(w[1], new Player(w[1], w.length > 2));
			else if (sender != null && w[1].startsWith("/"))
			{
				String label = w[1].substring(1);
				String usage = yml.getString("commands." + label + ".usage");
				if (usage != null && !((CommandExecutor) plugin).onCommand(sender, new Command(label), label, Arrays.copyOfRange(w, 2, w.length)))
					sender.sendMessage(usage.replace("<command>", label));
			}
			else if (sender instanceof Player)
				for (Listener listener : listeners)
					for (Method method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class))
							method.invoke(listener, new AsyncPlayerChatEvent((Player) sender));
		}
		plugin.onDisable();
	}
}
