// Stand-in for a Bukkit server: loads a plugin jar as a server does, runs its async tasks on other
// threads and runs the commands typed at its console.
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, BukkitScheduler {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final ExecutorService async = Executors.newCachedThreadPool();

	public StandInServer() {
		Bukkit.setServer(this);
	}

	/** Reads the jar's plugin.yml, declares its commands, creates its main class and enables it. */
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		// Only the names are declared; unlike Bukkit, aliases from plugin.yml are not.
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			commands.put(name.toString(), new PluginCommand());
		Plugin plugin = (Plugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** Runs a typed line, with or without its leading slash; false when no plugin declared the command. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		// The lookup is case-sensitive, unlike Bukkit, which matches command labels in any case.
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null)
			return false;
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	/** Waits for the tasks that are running, and takes no more. */
	public void stop() throws InterruptedException {
		async.shutdown();
		async.awaitTermination(1, TimeUnit.MINUTES);
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		async.execute(task);
		return new BukkitTask() {};
	}

	/** Arguments: the plugin jar and the profile API's data file; it serves on namelookup.api's port. */
	public static void main(String[] args) throws Exception {
		HttpServer api = ProfileApi.start(args[1], URI.create(System.getProperty("namelookup.api")).getPort());
		StandInServer server = new StandInServer();
		server.load(new File(args[0]));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;)
			if (!server.dispatch(System.out::println, line))
				System.out.println("Unknown command: " + line.trim());
		server.stop();
		api.stop(0);
	}
}
