package com.fenrirel.glchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenrirel.glchat.main.GLChat;
import com.fenrirel.glchat.managers.ChatManager;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

/**
 * Each test loads GLChat into the stand-in server from plugin.yml, then acts as players do.
 */
public class GLChatTest {
	
	/**
	 * JUnit makes a new instance for each test, so each test gets its own Server, whose
	 * constructor also repoints the static Bukkit accessor at it.
	 */
	private Server server = new Server();
	
	private ChatManager load() throws Exception {
		// Call this before joining players, since callEvent reaches only listeners the plug-in has
		// registered and earlier joins go unseen.
		return ((GLChat) server.load()).getChatManager();
	}
	
	private static String line(String channel, String text) {
		// Expected line: for ("G", "<alice> hi") it is red bold "G ", then a reset, then "<alice>
		// hi".
		return ChatColor.RED.toString() + ChatColor.BOLD + channel + " " + ChatColor.RESET + text;
	}
	
	private static String last(Player player) {
		List<String> received = player.getReceived();
		return received.get(received.size() - 1);
	}
	
	@Test
	public void enablePutsOnlinePlayersInLocalChatAndDeclaresCommands() throws Exception {
		// alice joins before any listener is registered, so only onEnable can put her in local
		// chat.
		Player alice = server.join("alice", "world", 0, 0, 0);
		GLChat plugin = (GLChat) server.load();
		assertEquals(Arrays.asList(alice.getUniqueId()), plugin.getChatManager().getLocalChat());
		for(String name : new String[] {"g", "global", "l", "local"}) {
			assertNotNull(plugin.getCommand(name));
		}
	}
	
	@Test
	public void joinPutsInLocalChatAndQuitDropsFromBoth() throws Exception {
		ChatManager chat = load();
		Player alice = server.join("alice", "world", 0, 0, 0);
		Player bob = server.join("bob", "world", 0, 0, 0);
		assertEquals(Arrays.asList(alice.getUniqueId(), bob.getUniqueId()), chat.getLocalChat());
		server.command(bob, "g");
		server.quit(alice);
		server.quit(bob);
		assertTrue(chat.getLocalChat().isEmpty() && chat.getGlobalChat().isEmpty());
	}
	
	@Test
	public void commandsMovePlayersAndRepeatsAnswerAlreadyIn() throws Exception {
		ChatManager chat = load();
		Player alice = server.join("alice", "world", 0, 0, 0);
		server.command(alice, "g");
		server.command(alice, "global");
		assertTrue(last(alice).endsWith("You are already in the global chat"));
		assertEquals(Arrays.asList(alice.getUniqueId()), chat.getGlobalChat());
		assertTrue(chat.getLocalChat().isEmpty());
		// A lambda sender that is not a Player; any message the command sends it calls fail.
		server.command(message -> fail(message), "g");
		server.command(alice, "l");
		server.command(alice, "local");
		assertTrue(last(alice).endsWith("You are already in the local chat"));
		assertEquals(Arrays.asList(alice.getUniqueId()), chat.getLocalChat());
		assertTrue(chat.getGlobalChat().isEmpty());
	}
	
	@Test
	public void globalLineReachesEveryGlobalPlayerOnly() throws Exception {
		ChatManager chat = load();
		Player alice = server.join("alice", "world", 0, 0, 0);
		// bob is in another world 5000 blocks away, so reaching him shows global lines ignore
		// world and distance.
		Player bob = server.join("bob", "nether", 5000, 0, 0);
		Player carol = server.join("carol", "world", 0, 0, 0);
		server.command(alice, "g");
		server.command(bob, "g");
		server.chat(alice, "hi");
		assertEquals(line("G", "<alice> hi"), last(alice));
		assertEquals(last(alice), last(bob));
		assertTrue(carol.getReceived().isEmpty());
		// Another thread changes the list while lines go out, as a player who quits does.
		UUID gone = UUID.randomUUID();
		Thread quits = new Thread(() -> {
			while(!Thread.interrupted()) {
				chat.getGlobalChat().add(gone);
				chat.getGlobalChat().remove(gone);
			}
		});
		quits.start();
		for(int i = 0; i < 200; i++) {
			server.chat(alice, "hi");
		}
		quits.interrupt();
		// 202 is 201 chat lines plus the one line bob had before alice first spoke; a lost line,
		// or a ConcurrentModificationException that callEvent passes up through chat, fails this.
		assertEquals(202, bob.getReceived().size());
	}
	
	@Test
	public void localLineReachesPlayersWithin100BlocksOfTheSameWorld() throws Exception {
		load();
		Player alice = server.join("alice", "world", 0, 0, 0);
		// bob is exactly 100 blocks away, sqrt(60*60 + 80*80) = 100, and still receives while
		// carol at 101 does not, so the limit is inclusive.
		Player bob = server.join("bob", "world", 60, 0, 80);
		Player carol = server.join("carol", "world", 101, 0, 0);
		Player dave = server.join("dave", "nether", 0, 0, 0);
		server.chat(alice, "hi");
		assertEquals(line("L", "<alice> hi"), last(alice));
		assertEquals(last(alice), last(bob));
		assertTrue(carol.getReceived().isEmpty() && dave.getReceived().isEmpty());
	}
	
	@Test
	public void tokenInLineMovesPlayerAndSendsStrippedLine() throws Exception {
		ChatManager chat = load();
		Player alice = server.join("alice", "world", 0, 0, 0);
		Player bob = server.join("bob", "nether", 0, 0, 0);
		server.command(bob, "g");
		// Both tokens are cut out, so "/g hi /l" becomes " hi " and the format adds one more space
		// after "<alice>"; the G line shows alice ends in global.
		server.chat(alice, "/g hi /l");
		assertEquals(ChatColor.BLUE + "[Chat] You have been moved to the global channel", alice.getReceived().get(0));
		assertEquals(line("G", "<alice>  hi "), last(bob));
		server.chat(alice, "/l back");
		// Index 2 because alice's list holds the first move notice, then her own G line, then this
		// notice.
		assertEquals(ChatColor.BLUE + "[Chat] You have been moved to the local channel", alice.getReceived().get(2));
		assertEquals(line("L", "<alice>  back"), last(alice));
		assertEquals(Arrays.asList(bob.getUniqueId()), chat.getGlobalChat());
		assertEquals(Arrays.asList(alice.getUniqueId()), chat.getLocalChat());
	}
	
	@Test
	public void playerInNeitherChannelSendsNothing() throws Exception {
		ChatManager chat = load();
		Player alice = server.join("alice", "world", 0, 0, 0);
		Player bob = server.join("bob", "world", 0, 0, 0);
		// Removed straight from the list, alice is in neither channel, so not even she gets her
		// line.
		chat.getLocalChat().remove(alice.getUniqueId());
		server.chat(alice, "hi");
		assertTrue(alice.getReceived().isEmpty() && bob.getReceived().isEmpty());
	}

}
