// Stand-in for the Bukkit server API; main plays players' actions from standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	Map<UUID, Player> players = new LinkedHashMap<UUID, Player>();
	private Map<String, World> worlds = new HashMap<String, World>();
	private PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	
	public Server() {
		Bukkit.server = this;
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	/** Loads the plug-in that plugin.yml on the class path names, declares its commands and enables it. */
	public JavaPlugin load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.load(this, ((Map<String, Object>) yml.get("commands")).keySet());
		plugin.onEnable();
		return plugin;
	}
	
	public Player join(String name, String world, double x, double y, double z) throws Exception {
		Player player = new Player(name, new Location(worlds.computeIfAbsent(world, k -> new World()), x, y, z));
		players.put(player.getUniqueId(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}
	
	/** Fires the chat event, then broadcasts the line in its format unless a listener cancelled it. */
	public void chat(Player player, String message) throws Exception {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		if(!event.isCancelled()) {
			for(Player p : players.values()) {
				p.sendMessage(String.format(event.getFormat(), player.getDisplayName(), message));
			}
		}
	}
	
	public void command(CommandSender sender, String label, String... args) {
		PluginCommand command = plugin.getCommand(label);
		if(command == null) {
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, label, args);
		}
	}
	
	public void quit(Player player) throws Exception {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getUniqueId());
	}
	
	/** Reads "join NAME WORLD X Y Z", "chat NAME TEXT...", "cmd NAME COMMAND [ARGS...]" and "quit NAME" lines. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		Map<String, Player> named = new HashMap<String, Player>();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String line = in.nextLine();
			String[] w = line.split(" ");
			if(w[0].equals("join")) {
				named.put(w[1], server.join(w[1], w[2], Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5])));
			} else if(w[0].equals("chat")) {
				server.chat(named.get(w[1]), line.split(" ", 3)[2]);
			} else if(w[0].equals("cmd")) {
				server.command(named.get(w[1]), w[2], Arrays.copyOfRange(w, 3, w.length));
			} else if(w[0].equals("quit")) {
				server.quit(named.remove(w[1]));
			}
		}
	}

}
