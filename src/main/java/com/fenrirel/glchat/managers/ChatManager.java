package com.fenrirel.glchat.managers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Channel membership by player UUID. Callers change the returned lists directly.
 */
public class ChatManager {
	
	private List<UUID> localChat = new ArrayList<UUID>();
	private List<UUID> globalChat = new ArrayList<UUID>();
	
	public ChatManager() {
		
	}
	
	public List<UUID> getLocalChat() {
		return localChat;
	}
	
	public List<UUID> getGlobalChat() {
		return globalChat;
	}

}
