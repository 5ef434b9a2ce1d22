package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's PluginManager: knows which plug-ins are enabled, and hands each event to
 * the registered @EventHandler methods whose parameter takes it.
 */
public class PluginManager {
	
	private final Set<String> enabled = new HashSet<String>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();
	
	public void enable(String name) {
		enabled.add(name);
	}
	
	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}
	
	public void callEvent(Event event) {
		for(int i = 0; i < handlers.size(); i++) {
			if(!handlers.get(i).getParameterTypes()[0].isInstance(event)) continue;
			try {
				handlers.get(i).invoke(listeners.get(i), event);
			} catch(ReflectiveOperationException e) {
				// A handler's exception ends callEvent as an IllegalStateException here; Bukkit
				// logs it and goes on to the other handlers.
				throw new IllegalStateException(e);
			}
		}
	}

}
