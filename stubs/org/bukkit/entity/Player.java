// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.World;

public class Player {
	private final String[] words;

	public Player(String line) {
		words = line.split(" ");
	}

	public String getName() {
		return words[0];
	}

	/**
	 * Always the name here; in Bukkit, setDisplayName can change it.
	 */
	public String getDisplayName() {
		return getName();
	}

	public World getWorld() {
		return () -> words[1];
	}

	public int getLevel() {
		return Integer.parseInt(words[2]);
	}

	public boolean hasPermission(String permission) {
		return Arrays.asList(words[3].split(",")).contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
