/*
 * Plugin entry point that, on enable, registers LookupCommand as executor of the namelookup
 * command, which the plugin description must declare for getCommand to find it.
 */
package de.ixvano.namelookup;

import de.ixvano.namelookup.commands.LookupCommand;

import org.bukkit.plugin.java.JavaPlugin;

public class NameLookup extends JavaPlugin {
	
	public JavaPlugin pl;
	
	private LookupCommand lookupCommand;

	
	public NameLookup() {}
	
	public void onEnable() {
		pl = this;
		
		lookupCommand = new LookupCommand(this);

		getCommand("namelookup").setExecutor(lookupCommand);
	}
}
