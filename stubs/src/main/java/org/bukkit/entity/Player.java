// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	
	private UUID id = UUID.randomUUID();
	private String name;
	private Location location;
	private List<String> received = new ArrayList<String>();
	
	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}
	
	public UUID getUniqueId() {
		return id;
	}
	
	public String getDisplayName() {
		return name;
	}
	
	public World getWorld() {
		return location.getWorld();
	}
	
	public Location getLocation() {
		return location;
	}
	
	/**
	 * Bukkit sends this to the client; here it is stored for getReceived and printed.
	 */
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}
	
	/** What this player received, in order. */
	public List<String> getReceived() {
		return received;
	}

}
