/*
 * Plays a configured sound to online players whenever someone chats, and lets each player turn it
 * off or on with the chatsound command. Players who turn it off are kept by name in an in-memory
 * list. That list is loaded from the config's muted entry on enable, written back on every change
 * and saved on disable. The chat listener reads the list through isMuted while command handling
 * changes it. Sound id, volume and pitch are reread from the config for every message, so a reload
 * changes them at once.
 */
package lgz.chatsound;

import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatSound extends JavaPlugin implements Listener, CommandExecutor
{

	/**
	 * These messages are read and have their '&' color codes translated once, when the plugin
	 * object is created, so reloading the config does not change them.
	 */
	@SuppressWarnings("deprecation")
	String usage = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.usage"));
	@SuppressWarnings("deprecation")
	String playersOnly = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.playersOnly"));
	@SuppressWarnings("deprecation")
	String enabled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.enabled"));
	@SuppressWarnings("deprecation")
	String disabled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.disabled"));
	@SuppressWarnings("deprecation")
	String alreadyEnabled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.alreadyEnabled"));
	@SuppressWarnings("deprecation")
	String alreadyDisabled = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.alreadyDisabled"));
	@SuppressWarnings("deprecation")
	String reloadedConfig = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("messages.reloadedConfig"));
	
	
	
	/**
	 * Holds player names, not UUIDs; copy-on-write lets the chat event thread read the list while
	 * commands change it.
	 */
	CopyOnWriteArrayList<String> muted = new CopyOnWriteArrayList<String>();
	
	public void onEnable()
	{
		getLogger().info("Developed by ExampleDev, plugin page is on SpigotMC.org.");
		
		getLogger().info("Loading config...");
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
		getLogger().info("Registering events...");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		getLogger().info("Loading users settings...");
		// Entries are appended as read, so a name listed twice in the config is held twice.
		for(String mutedplayers : this.getConfig().getStringList("muted"))
			muted.add(mutedplayers);
		
		getLogger().info("Loaded succesfully!");
	}
	public void onDisable()
	{
		getLogger().info("Saving configuration...");
		this.getConfig().set("muted", muted);
		saveConfig();
	}
	
	@EventHandler
	public void AsyncPlayerChat(AsyncPlayerChatEvent event)
	{
		// The chatting player is passed so that player is skipped when the sound is played.
		sound(event.getPlayer());
	}
	
	public boolean isMuted(Player p)
	{
		if(muted.contains(p.getName()))
			return true;
		
		return false;
	}
	
	// Plays the configured sound to every other online player who has not muted chat sounds
	public void sound(Player ep)
	{
		for(Player p : Bukkit.getOnlinePlayers())
		{
			if(!isMuted(p))
			{
				if(p.getName() != ep.getName())
				{
					// The sound.id string is looked up by name with valueOf on each message, and
					// volume and pitch are read as doubles and narrowed to float.
					p.playSound(p.getLocation(), Sound.valueOf(this.getConfig().getString("sound.id")),
							(float) this.getConfig().getDouble("sound.volume"), (float) this.getConfig().getDouble("sound.pitch"));
				}
			}
		}
	}
	public void addMuted(Player p)
	{
		// No duplicate check is made here; the off command calls isMuted first.
		muted.add(p.getName());
		this.getConfig().set("muted", muted);
		saveConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("chatsound"))
		{
			if(!(sender instanceof Player))
			{
				sender.sendMessage(playersOnly);
				return true;
			}
		
		
			Player p = (Player) sender;
			// Anything but exactly one argument shows the usage message.
			if(args.length == 0)
			{
				sender.sendMessage(usage);
				return true;
			}
			else if(args.length != 1)
			{
				p.sendMessage(this.usage);
				return true;
			}
			else
			{
				if(args[0].equalsIgnoreCase("off"))
				{
					if(isMuted(p))
					{
						p.sendMessage(this.alreadyDisabled);
						return true;
					}
					else
					{
						addMuted(p);
						p.sendMessage(this.disabled);
						return true;
					}
				}
				else if(args[0].equalsIgnoreCase("on"))
				{
					if(isMuted(p))
					{
						// remove drops only the first entry equal to the name.
						muted.remove(p.getName());
						this.getConfig().set("muted", muted);
						saveConfig();
						p.sendMessage(this.enabled);
						return true;
					}
					else
					{
						p.sendMessage(this.alreadyEnabled);
						return true;
					}
				}
				else if(args[0].equalsIgnoreCase("reload"))
				{
					// Returning false hands the command back to Bukkit as not handled.
					if(!p.hasPermission("chatsound.reload"))
						return false;
					// Names in the current config that are missing from memory are merged in
					// before reloadConfig, so a reload never unmutes anyone, and the in-memory
					// list is not rebuilt from the reloaded file.
					for(String mutedplayers : this.getConfig().getStringList("muted"))
						if(!muted.contains(mutedplayers))
							muted.add(mutedplayers);
					reloadConfig();
					p.sendMessage(this.reloadedConfig);
					return true;
				}
				else
				{
					p.sendMessage(this.usage);
					return true;
				}
			}
		}
			// Reached only for commands other than chatsound.
			return false;
	}

	
}
