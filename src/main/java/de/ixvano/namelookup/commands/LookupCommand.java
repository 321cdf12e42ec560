/*
 * Handles /namelookup NAME: onCommand returns at once and the two blocking network lookups run in
 * an asynchronous scheduler task instead of on the server thread. perform resolves the name to a
 * UUID, fetches the history, then sends a header line and one line per name in key order, with
 * change times shown in Berlin time. A missing argument, a failed UUID lookup or a failed history
 * lookup each send an error message and stop.
 */
package de.ixvano.namelookup.commands;

import de.ixvano.namelookup.Lookup;
import de.ixvano.namelookup.LookupResult;
import de.ixvano.namelookup.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class LookupCommand implements CommandExecutor {

	
	JavaPlugin pl = null;
	
	public LookupCommand(JavaPlugin pl) {
		this.pl = pl;
	}
	
	@Override
	public boolean onCommand(final CommandSender sender, Command cmd, String cmdLabel, final String[] args) {
		// Running off the main thread keeps the HTTP requests from stalling the server.
		Bukkit.getServer().getScheduler().runTaskAsynchronously(pl, new Runnable() {
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				perform(sender, args);
			}
		});
		
		// Returning true stops Bukkit from printing its usage text; a missing argument is reported
		// by perform instead.
		return true;
	}
	
	@SuppressWarnings("deprecation")
	public void perform(CommandSender sender, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(ChatColor.GOLD + "[NameLookup] " + ChatColor.DARK_RED + "Syntax: /namelookup NAME");
			return;
		}
		
		UUID uuid = Utils.getUUID(args[0]);
		
		if(uuid == null) {
			sender.sendMessage(ChatColor.GOLD + "[NameLookup] " + ChatColor.DARK_RED + "Error catching UUID of " + args[0]);
			return;
		}
		
		LookupResult lr = new Lookup(uuid).getResult();
		
		if(!lr.getSuccess()) {
			sender.sendMessage(ChatColor.GOLD + "[NameLookup] " + ChatColor.DARK_RED + "Error catching name history of " + args[0]);
			return;
		}
		
		// The count is the number of distinct keys in the history map.
		sender.sendMessage(ChatColor.GOLD + "[NameLookup] " + ChatColor.DARK_GREEN + "The player with UUID " + uuid.toString() + " already had " + lr.getHistory().size() + " names:");
		
		// Sorted by key: the original name (0) first, then each change in time order.
		for(Integer key : new TreeMap<Integer, String>(lr.getHistory()).keySet()) {
			String d = "";
			
			if(key == 0) { // Die UUID wurde also erstellt, als der User den Namen bekam
				d = "(created with this name)";
			} else {
				// Appending "000" turns seconds back into milliseconds, so key 1423059891 becomes
				// 1423059891000.
				long millis = new Long(key + "000");
				Date date = new Date(millis);

				// Formats as day.month.year hours:minutes:seconds, with the zone fixed to
				// Europe/Berlin rather than the server's default.
				SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
				sdf.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));

				d = "(changed at " + sdf.format(date) + ")";
			}
			
			sender.sendMessage(ChatColor.DARK_GREEN + lr.getHistory().get(key) + " " + d);
		}
	}

}
