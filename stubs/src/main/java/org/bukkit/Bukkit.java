// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;

public class Bukkit {
	
	static Server server;
	
	public static Player getPlayer(UUID id) {
		return server.players.get(id);
	}
	
	/**
	 * Unlike Bukkit's Collection<? extends Player>, this stub returns Collection<Player>, a live
	 * view in join order.
	 */
	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

}
