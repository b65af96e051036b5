// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	
	private List<Listener> listeners = new ArrayList<Listener>();
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	
	/** Calls each registered @EventHandler method that takes this event. */
	public void callEvent(Object event) throws Exception {
		// No priority order, and handler exceptions propagate instead of being logged as Bukkit
		// does.
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

}
