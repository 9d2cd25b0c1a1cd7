// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, carries only the player, with no message or recipients.
 */
public class AsyncPlayerChatEvent
{
	Player player;

	public AsyncPlayerChatEvent(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}
}
