/*
 * Runs the chat plugin end to end through the stub Server.main, where each argument line gives a
 * player's name, world, level, comma-separated permissions and message, and compares the printed
 * chat. Deleting settings.yml around each test starts every run from a missing or empty file.
 */
package com.GalvaZo.Chat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class ChatTest {
	private final File settings = new File("plugins/ChatManager/settings.yml");

	/**
	 * Swaps System.out for a UTF-8 buffer so the printed lines can be returned, then puts the old
	 * stream back.
	 */
	private String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		Server.main(lines);
		System.setOut(out);
		return captured.toString("UTF-8");
	}

	@Test
	public void chatTakesTheFirstHeldGroup() throws Exception {
		settings.delete();
		assertEquals("§2[7] §4[Admin] §cAl§8: §7100Percent &b\n", run("Al world 7 chatmanager.group.user,chatmanager.group.admin 100% &b"));
		assertEquals("§f[nether] §2[2] §7Bo§8: §7hi\n<Cy> hey\n", run("Bo nether 2 chatmanager.group.user hi", "Cy world 0 - hey"));
		settings.delete();
	}

	@Test
	public void noGroupsCancelsTheMessage() throws Exception {
		settings.getParentFile().mkdirs();
		// An empty settings.yml, unlike a missing one, has no groups, so the chat is cancelled
		// with an error.
		settings.createNewFile();
		assertEquals("§l§4Error§7: §c§oNo groups in settings.yml! Contact an Admin.\n", run("Al world 7 - hi"));
		settings.delete();
	}
}
