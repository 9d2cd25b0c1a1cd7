// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound
{
	BLOCK_NOTE_BLOCK_PLING, ENTITY_EXPERIENCE_ORB_PICKUP
}
