// Stand-in for the Bukkit API: a command declared in a plugin.yml, run by its executor.
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Unlike Bukkit, a false result sends no usage message.
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
