// Stand-in for Bukkit 1.8's Sound: the sounds that the plugin plays.
package org.bukkit;

public enum Sound {
	CHEST_CLOSE, CHEST_OPEN, CHICKEN_EGG_POP, LEVEL_UP
}
