// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	public Player(String name, boolean op)
	{
		super(name, op);
	}

	public Location getLocation()
	{
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		// Prints the sound instead of playing it, ignoring the location.
		sendMessage("sound " + sound + " " + volume + " " + pitch);
	}
}
