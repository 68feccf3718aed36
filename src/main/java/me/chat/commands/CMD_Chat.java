/*
 * Handles the chat command for players. With the permission named by languageperm, "/chat language
 * english" or "/chat language german" switches the shared Stuff.english and Stuff.german flags.
 * The replies here, in CMD_Cperms and in PlayerChat read those flags to pick their language. Any
 * other argument count gets a usage line in the current language. Players without the permission
 * get a refusal, and non-players are turned away before any check.
 */
package me.chat.commands;

import me.chat.main.Main;
import me.chat.utils.Stuff;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Chat implements CommandExecutor {
	/**
	 * Read once per instance, with & colour codes turned into section signs; for example "&7[Chat]
	 * " becomes "§7[Chat] ".
	 */
	String prefix1 = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
	
	/**
	 * Static, so it is read from the config only once, when the class loads.
	 */
	static String changelanguage = Main.cfg.getString("languageperm");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// /chat language english
		if (!(sender instanceof Player)) {
			sender.sendMessage("this command can only be used by players!");
			return true;
		}
		Player p = (Player) sender;
		// Permission
		if (p.hasPermission(changelanguage)) {
			if (cmd.getName().equalsIgnoreCase("chat")) {
				if (args.length == 2) {
					if (args[0].equalsIgnoreCase("language")) {
						if (args[1].equalsIgnoreCase("english")) {
							if (Stuff.english == false) {
								Stuff.english = true;
								p.sendMessage(prefix1 + "§cChanged to english version!");
								// Clearing the other flag keeps only one language on, so other
								// checks that test german first still choose English.
								Stuff.german = false;
							} else if (Stuff.english == true) {
								p.sendMessage(prefix1 + "§cThe english version is already activated!");
							}
							return true;
						} else if (args[1].equalsIgnoreCase("german")) {
							if (Stuff.german == false) {
								Stuff.german = true;
								p.sendMessage(prefix1 + "§cEs wurde zur deutschen version gewechselt!");
								Stuff.english = false;
							} else if (Stuff.german == true) {
								p.sendMessage(prefix1 + "§cDie deutsche Version ist bereits aktiviert!");
							}
							return true;
						}
					}
				} else {
					// If neither flag is set, no usage line is sent, but true is still returned.
					if (Stuff.english) {
						p.sendMessage(prefix1 + "§cUsage:/chat language <english/german>");
					} else if (Stuff.german) {
						p.sendMessage(prefix1 + "§cBitte benutze:/chat language <english/german>");
					}
					return true;
				}
			}
		} else {
			if (Stuff.german) {
				p.sendMessage(prefix1 + "§cDafür hast du keine rechte.");
			} else if (Stuff.english) {
				p.sendMessage(prefix1 + "§cYou aren't permitted to do that.");
			}
			return true;
		}
		// Returning false after a reply makes Bukkit also print the command's usage line.
		// Each reply above returns true first, so only two arguments that match nothing get it.
		return false;
	}

}
