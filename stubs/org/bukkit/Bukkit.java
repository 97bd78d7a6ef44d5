// Stand-in for Bukkit's Bukkit class: the static door to the one stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

}
