/*
 * On join, puts the player in the local list and takes them out of the global one, so every
 * session starts in local chat. The contains check stops the same UUID from being added twice.
 */
package com.fenrirel.glchat.listeners;

import com.fenrirel.glchat.main.GLChat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	
	private GLChat main;
	
	public PlayerJoinListener(GLChat instance) {
		this.main = instance;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if(!main.getChatManager().getLocalChat().contains(e.getPlayer().getUniqueId())) {
			main.getChatManager().getLocalChat().add(e.getPlayer().getUniqueId());
		}
		if(main.getChatManager().getGlobalChat().contains(e.getPlayer().getUniqueId())) {
			main.getChatManager().getGlobalChat().remove(e.getPlayer().getUniqueId());
		}
	}

}
