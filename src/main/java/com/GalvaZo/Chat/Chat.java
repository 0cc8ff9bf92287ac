/*
 * Applies per-group chat formats read from plugins/ChatManager/settings.yml. On enable, it
 * registers itself as a chat listener and writes default groups if the file is missing. Each chat
 * message reloads the file and picks the first usable group key, in the order getKeys returns,
 * that the player holds a permission for. It then fills in placeholders and colour codes and sets
 * the result as the chat format.
 */
package com.GalvaZo.Chat;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Chat extends JavaPlugin implements Listener {	
	
	public void onEnable() {
		
		// Registering itself lets onPlayerUseChatEvent receive chat events.
		this.getServer().getPluginManager().registerEvents(this, this);
		
		createFiles();
	}	

	public void onDisable(){		
		File file = new File("plugins/ChatManager/", "settings.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(file.exists()){
			try{
				cfg.save(file);
			} catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	
	public void createFiles() {	
		File file = new File("plugins/ChatManager/", "settings.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Defaults are written only when the file is absent, so an edited file is never
		// overwritten.
		if (!file.exists()) {
			cfg.options().header("ChatManager by ExampleDev [ Permission = chatmanager.group.GROUP-NAME | Variables on https://plugins.example/chatmanager/ ]");
			
			cfg.set("admin.format", "&2[%playerlevel%] &4[Admin] &c%displayname%&8: &7%message%");
			cfg.set("moderator.format", "&2[%playerlevel%] &5[Moderator] &d%displayname%&8: &7%message%");
			cfg.set("supporter.format", "&2[%playerlevel%] &6[Supporter] &e%displayname%&8: &7%message%");
			cfg.set("user.format", "&f[%worldname%] &2[%playerlevel%] &7%playername%&8: &7%message%");		
			// Change the format with your option	
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	@EventHandler
	public void onPlayerUseChatEvent(AsyncPlayerChatEvent e){		
		File file = new File("plugins/ChatManager/", "settings.yml");
		// The file is read again for every message, so edits take effect without a restart.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		Player p = e.getPlayer();
		Set<String> groups = cfg.getKeys(false);
		
		// A missing or empty file yields no keys, so the message is cancelled instead of sent.
		if(groups.size() <= 0){
			System.err.println("[ChatManager] Config exists?");
			p.sendMessage("§l§4Error§7: §c§oNo groups in settings.yml! Contact an Admin.");
			e.setCancelled(true);
			
			return;
		}
		
		for(String name : groups){
			if(p.hasPermission("chatmanager.group." + name)){
				if(name.startsWith("#"))
					continue;
				
				String cfgString = cfg.getString(name + ".format");
				if(cfgString == null)
					continue;
				
				// With level 5, "&2[%playerlevel%]" becomes "&2[5]" and later "§2[5]".
				String levelFormat = cfgString.replace("%playerlevel%", "" + e.getPlayer().getLevel());
				String worldFormat = levelFormat.replace("%worldname%", e.getPlayer().getWorld().getName());
				String nameFormat = worldFormat.replace("%playername%", e.getPlayer().getName());
				String displayFormat = nameFormat.replace("%displayname%", e.getPlayer().getDisplayName());
				// Names are substituted before this step, so an & inside a display name also turns
				// into a colour code.
				String colorFormat = displayFormat.replace("&", "§");
				
				// The chat format is used as a format pattern, so any remaining % is written out as text
				String format = colorFormat.replace("%message%", e.getMessage()).replace("%", "Percent");
				e.setFormat(format);
				// Only the first matching group applies; with no match, the event keeps its
				// existing format.
				break;
			}
		}
	}
}
