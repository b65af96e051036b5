// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
	
	private String message;
	private boolean cancelled;
	
	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}
	
	/** The server's default chat format: display name, then message. */
	public String getFormat() {
		return "<%1$s> %2$s";
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
