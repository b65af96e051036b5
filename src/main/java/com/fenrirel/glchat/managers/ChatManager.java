/*
 * Holds local and global channel membership as lists of player UUIDs. Copy-on-write lists let the
 * asynchronous chat handler iterate while other code adds or removes entries.
 */
package com.fenrirel.glchat.managers;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
	
	private List<UUID> localChat = new CopyOnWriteArrayList<UUID>();
	private List<UUID> globalChat = new CopyOnWriteArrayList<UUID>();
	
	public ChatManager() {
		
	}
	
	public List<UUID> getLocalChat() {
		return localChat;
	}
	
	public List<UUID> getGlobalChat() {
		return globalChat;
	}

}
