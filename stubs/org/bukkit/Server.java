// Stand-in for the Bukkit server and plugin manager; main is the start.
package org.bukkit;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();

	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here; Bukkit's plugin manager ties each listener to its
	 * plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		// Calls every public @EventHandler method whose parameter accepts the event, with no
		// priority order, unlike Bukkit.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	public static void main(String[] args) throws Exception {
		String main = org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(
				new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"))).getString("main");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.onEnable();
		for (String line : args) {
			Player player = new Player(line);
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.split(" ", 5)[4]);
			plugin.getServer().callEvent(event);
			if (!event.isCancelled())
				System.out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
		}
		plugin.onDisable();
	}
}
