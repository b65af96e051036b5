/*
 * Replaces the server's normal chat broadcast with channel delivery. Each message is formatted,
 * sent either to global members or to nearby players depending on which list holds the sender, and
 * the original event is then cancelled. A /g or /l anywhere in a message switches the sender's
 * channel, and both tokens are stripped before sending.
 */
package com.fenrirel.glchat.listeners;

import com.fenrirel.glchat.main.GLChat;

import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatListener implements Listener {
	
	private GLChat main;
	
	public PlayerChatListener(GLChat instance) {
		this.main = instance;
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// Fills the name and message placeholders by plain text replacement: format "<%1$s> %2$s"
		// with name Bob and text "hi" gives "<Bob> hi".
		String message = e.getFormat().replace("%1$s", e.getPlayer().getDisplayName()).replace("%2$s", e.getMessage());
		if(main.getChatManager().getGlobalChat().contains(e.getPlayer().getUniqueId())) {
			// The test covers the whole formatted line, so "/l" in the name also counts; "ok /l"
			// from a global member moves them to local and sends "<Bob> ok " nearby.
			if(!message.contains("/l")) {
				sendGlobalMessage(message.replace("/g", "").replace("/l", ""));
				System.out.println("[GLCHAT SPY] G <" + e.getPlayer().getDisplayName() + "> " + e.getMessage());
			} else {
				main.getChatManager().getGlobalChat().remove(e.getPlayer().getUniqueId());
				main.getChatManager().getLocalChat().add(e.getPlayer().getUniqueId());
				e.getPlayer().sendMessage(ChatColor.BLUE + "[Chat] You have been moved to the local channel");
				sendLocalMessage(e.getPlayer(), message.replace("/g", "").replace("/l", ""));
				System.out.println("[GLCHAT SPY] L <" + e.getPlayer().getDisplayName() + "> " + e.getMessage());
			}
		} else if(main.getChatManager().getLocalChat().contains(e.getPlayer().getUniqueId())) {
			if(!message.contains("/g")) {
				sendLocalMessage(e.getPlayer(), message.replace("/g", "").replace("/l", ""));
				System.out.println("[GLCHAT SPY] L <" + e.getPlayer().getDisplayName() + "> " + e.getMessage());
			} else {
				main.getChatManager().getLocalChat().remove(e.getPlayer().getUniqueId());
				main.getChatManager().getGlobalChat().add(e.getPlayer().getUniqueId());
				e.getPlayer().sendMessage(ChatColor.BLUE + "[Chat] You have been moved to the global channel");
				sendGlobalMessage(message.replace("/g", "").replace("/l", ""));
				System.out.println("[GLCHAT SPY] G <" + e.getPlayer().getDisplayName() + "> " + e.getMessage());
			}
		}
		// Cancelled in every case, including senders in neither list, so only the channel sends
		// above reach anyone.
		e.setCancelled(true);
	}
	
	private void sendGlobalMessage(String message) {
		for(UUID uuid : main.getChatManager().getGlobalChat()) {
			Player p = Bukkit.getPlayer(uuid);
			// A player who quit after the list was read is no longer online.
			if(p != null) {
				p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "G " + ChatColor.RESET + message);
			}
		}
	}
	
	private void sendLocalMessage(Player player, String message) {
		// Recipients include the sender, whose distance to itself is 0, and players in either
		// channel within 100 blocks.
		for(Player recipient : Bukkit.getOnlinePlayers()) {
			// distance() cannot compare locations in different worlds
			if(recipient.getWorld().equals(player.getWorld())
					&& recipient.getLocation().distance(player.getLocation()) <= 100) {
				recipient.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "L " + ChatColor.RESET + message);
			}
		}
	}

}
