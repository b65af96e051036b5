/*
 * On quit, removes the player's UUID from both lists, so the lists hold only online players. When
 * they rejoin, the join listener puts them back in local chat.
 */
package com.fenrirel.glchat.listeners;

import com.fenrirel.glchat.main.GLChat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeaveListener implements Listener {
	
	private GLChat main;
	
	public PlayerLeaveListener(GLChat instance) {
		this.main = instance;
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		if(main.getChatManager().getLocalChat().contains(e.getPlayer().getUniqueId())) {
			main.getChatManager().getLocalChat().remove(e.getPlayer().getUniqueId());
		}
		// List.remove(Object) drops a single occurrence, which is enough because the other code
		// adds a UUID only when it is absent.
		if(main.getChatManager().getGlobalChat().contains(e.getPlayer().getUniqueId())) {
			main.getChatManager().getGlobalChat().remove(e.getPlayer().getUniqueId());
		}
	}

}
