// Stand-in for the Bukkit server API.
package org.bukkit;

public class Location {
	
	private World world;
	private double x, y, z;
	
	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public World getWorld() {
		return world;
	}
	
	public double distance(Location o) {
		// Bukkit throws on null worlds too; this stub does not.
		if(o.world != world) {
			throw new IllegalArgumentException("Cannot measure distance between worlds");
		}
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}

}
