// Stand-in for Bukkit's Plugin: a loaded plugin, by name, enabled or not.
package org.bukkit.plugin;

public interface Plugin {

	String getName();

	boolean isEnabled();

}
