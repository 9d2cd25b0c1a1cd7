/*
 * Drives the plugin through the stub server, feeding it typed lines and comparing all that players
 * and the console are sent. Each run call starts a fresh server, enables the plugin, plays the
 * lines and disables it at end of input. Several runs in one test therefore act as restarts that
 * share only plugins/ChatSound/config.yml, which is deleted before each test but not between runs.
 */
package lgz.chatsound;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class ChatSoundTest
{
	@Before
	public void noConfig()
	{
		new File("plugins/ChatSound/config.yml").delete();
	}

	static String run(String... lines) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		System.setOut(new PrintStream(out, true, UTF_8));
		Bukkit.main(null);
		return out.toString(UTF_8);
	}

	@Test
	public void offAndOnHoldOverRestart() throws Exception
	{
		assertEquals("[Carol] §cSounds off.\n[Carol] §cAlready off.\n[Bob] sound BLOCK_NOTE_BLOCK_PLING 1.0 1.5\n",
				run("join Alice", "join Bob", "join Carol", "Carol /chatsound off", "Carol /chatsound off", "Alice hi"));
		// No sound reaches Carol when Alice chats, because her off setting was saved by the first
		// run.
		assertEquals("[Carol] §aSounds on.\n[Carol] §cAlready on.\n[Alice] §aReloaded.\n",
				run("join Alice op", "join Carol", "Alice hi", "Carol /chatsound on", "Carol /chatsound on", "Alice /chatsound reload"));
		assertEquals("[Carol] sound BLOCK_NOTE_BLOCK_PLING 1.0 1.5\n", run("join Alice", "join Carol", "Alice hi"));
	}

	@Test
	public void reloadNeedsPermission() throws Exception
	{
		// Bob joined without a third word, so he is not op; onCommand returns false and the stub
		// prints the plugin.yml usage.
		assertEquals("[Bob] /chatsound <on|off|reload>\n[Alice] §aReloaded.\n",
				run("join Alice op", "join Bob", "Bob /chatsound reload", "Alice /chatsound reload"));
	}

	@Test
	public void wrongUse() throws Exception
	{
		String usage = "[Bob] §cUse /chatsound on|off|reload\n";
		assertEquals(usage + usage + usage + "[console] §cPlayers only.\n",
				run("join Bob", "Bob /chatsound", "Bob /chatsound on off", "Bob /chatsound loud", "console /chatsound off"));
	}
}
