/*
 * Plugin entry point: on enable it creates the single ChatManager, registers the join, chat and
 * quit listeners with a reference to itself, and binds the four channel commands.
 */
package com.fenrirel.glchat.main;

import com.fenrirel.glchat.commands.CommandListener;
import com.fenrirel.glchat.listeners.PlayerChatListener;
import com.fenrirel.glchat.listeners.PlayerJoinListener;
import com.fenrirel.glchat.listeners.PlayerLeaveListener;
import com.fenrirel.glchat.managers.ChatManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class GLChat extends JavaPlugin {
	
	private ChatManager manager;
	
	@Override
	public void onEnable() {
		// Created first because the listeners and commands read it through getChatManager.
		manager = new ChatManager();
		getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerChatListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerLeaveListener(this), this);
		// Players who are already online when the plugin enables fire no join event, so they are
		// put in local chat here.
		for(Player p : Bukkit.getOnlinePlayers()) {
			manager.getLocalChat().add(p.getUniqueId());
		}
		this.getCommand("g").setExecutor(new CommandListener(this));
		this.getCommand("global").setExecutor(new CommandListener(this));
		this.getCommand("l").setExecutor(new CommandListener(this));
		this.getCommand("local").setExecutor(new CommandListener(this));
	}
	
	public ChatManager getChatManager() {
		return manager;
	}

}
