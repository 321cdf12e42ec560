// Stand-in for the Bukkit API: the server as a plugin sees it.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	BukkitScheduler getScheduler();

	PluginCommand getPluginCommand(String name);
}
