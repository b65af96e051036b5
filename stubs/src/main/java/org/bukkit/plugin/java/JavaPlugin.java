// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
	
	private Server server;
	private Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	
	public abstract void onEnable();
	
	/** Called by the server that loads this plug-in, with the commands its plugin.yml declares. */
	public void load(Server server, Collection<String> names) {
		this.server = server;
		for(String name : names) {
			commands.put(name, new PluginCommand(name));
		}
	}
	
	public Server getServer() {
		return server;
	}
	
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

}
