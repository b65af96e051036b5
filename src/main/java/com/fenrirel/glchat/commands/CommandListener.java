/*
 * Switches the sending player between the plugin's local and global chat lists: /g and /global
 * move them to global, /l and /local move them to local. Each move first removes the UUID from the
 * other list, so after a command the player sits in only one list.
 */
package com.fenrirel.glchat.commands;

import com.fenrirel.glchat.main.GLChat;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor {
	
	private GLChat main;
	
	public CommandListener(GLChat instance) {
		this.main = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {
		// Console and command-block senders skip all of this and get true with no effect.
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("g") || cmd.getName().equalsIgnoreCase("global")) {
				if(main.getChatManager().getGlobalChat().contains(player.getUniqueId())) {
					player.sendMessage(ChatColor.RED + "[Chat] You are already in the global chat");
					// Returning false makes Bukkit also show the command's usage message after
					// this notice.
					return false;
				}
				if(main.getChatManager().getLocalChat().contains(player.getUniqueId())) {
					main.getChatManager().getLocalChat().remove(player.getUniqueId());
				}
				// The contains check above has already returned, so this add cannot create a
				// duplicate entry.
				main.getChatManager().getGlobalChat().add(player.getUniqueId());
				player.sendMessage(ChatColor.BLUE + "[Chat] You have been moved to global chat");
			} else if(cmd.getName().equalsIgnoreCase("l") || cmd.getName().equalsIgnoreCase("local")) {
				if(main.getChatManager().getLocalChat().contains(player.getUniqueId())) {
					player.sendMessage(ChatColor.RED + "[Chat] You are already in the local chat");
					return false;
				}
				if(main.getChatManager().getGlobalChat().contains(player.getUniqueId())) {
					main.getChatManager().getGlobalChat().remove(player.getUniqueId());
				}
				main.getChatManager().getLocalChat().add(player.getUniqueId());
				player.sendMessage(ChatColor.BLUE + "[Chat] You have been moved to local chat");
			}
		}
		return true;
	}

}
