/*
 * Sets each chat message's layout from the sender's rank permissions, or blocks the message if the
 * sender lacks the chat permission. Rank prefixes, the separator, the permission nodes and the
 * notice texts are read from Main.cfg into fields when an instance is created. Colour codes
 * written with & are translated on the display texts, not on the nodes. For a permitted player,
 * each rank check that matches replaces the format, so the last match in the chain wins. Blocked
 * players get a notice in the language chosen by the Stuff flags.
 */
package me.chat.listener;

import me.chat.main.Main;
import me.chat.utils.Stuff;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

	/**
	 * The added space keeps the prefix off the player name; a config value "&7Player" yields
	 * "§7Player ".
	 */
	String normal = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("default") + " ");
	String premium = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("premium") + " ");
	String premiumplus = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("premium+") + " ");
	String vip = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("vip") + " ");
	String youtuber = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("youtuber") + " ");
	String builder = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("builder") + " ");
	String developer = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("developer") + " ");
	String supporter = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("supporter") + " ");
	String moderator = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("moderator") + " ");
	String srmod = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("seniormoderator") + " ");
	String admin = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("admin") + " ");
	String owner = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("owner") + " ");

	/**
	 * Placed between the name and the message; a config value "&7: " becomes "§7: ".
	 */
	String chatformat = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("chatformat"));

	/**
	 * All values are read whenever onEnable creates an instance of this
	 * class.
	 */
	String chatpermission = Main.cfg.getString("chatpermission");

	/**
	 * Left untranslated because these are matched as permission nodes, not shown as text.
	 */
	String defaultchat = Main.cfg.getString("defaultperm");
	String premiumchat = Main.cfg.getString("premiumperm");
	String premiumpluschat = Main.cfg.getString("premium+perm");
	String vipchat = Main.cfg.getString("vipperm");
	String youtuberchat = Main.cfg.getString("youtuberperm");
	String builderchat = Main.cfg.getString("builderperm");
	String devchat = Main.cfg.getString("devperm");
	String suppchat = Main.cfg.getString("supporterperm");
	String modchat = Main.cfg.getString("moderatorperm");
	String srmodchat = Main.cfg.getString("srmoderatorperm");
	String adminchat = Main.cfg.getString("adminperm");
	String ownerchat = Main.cfg.getString("ownerperm");

	String chatrank = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("chatRank"));
	String teamspeak = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("teamSpeakIP"));
	String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));

	@EventHandler(ignoreCancelled = true)
	public void onChat(AsyncPlayerChatEvent e) {
		// Wenn permission für chat rang hat
		// Name and message go in as format arguments (%1$s, %2$s) so a '%' typed by a player is not read as a format code
		if (e.getPlayer().hasPermission(chatpermission)) {
			// The checks run from default up to owner, and each match overwrites the format. A
			// player holding both premiumperm and adminperm first gets the premium format and then
			// the admin one, which stays. If no rank matches, the format is left as it was.
			if (e.getPlayer().hasPermission(defaultchat)) {
				e.setFormat(normal + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(premiumchat)) {
				e.setFormat(premium + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(premiumpluschat)) {
				e.setFormat(premiumplus + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(vipchat)) {
				e.setFormat(vip + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(youtuberchat)) {
				e.setFormat(youtuber + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(builderchat)) {
				e.setFormat(builder + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(devchat)) {
				e.setFormat(developer + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(suppchat)) {
				e.setFormat(supporter + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(modchat)) {
				e.setFormat(moderator + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(srmodchat)) {
				e.setFormat(srmod + "%1$s" + " " + chatformat + "%2$s");
			}
			if (e.getPlayer().hasPermission(adminchat)) {
				e.setFormat(admin + "%1$s" + " " + chatformat + "%2$s");
			}
			// An operator always ends with the owner prefix, even without ownerperm, because this
			// check comes last.
			if (e.getPlayer().hasPermission(ownerchat) || e.getPlayer().isOp()) {
				e.setFormat(owner + "%1$s" + " " + chatformat + "%2$s");
			}
			// Cancelled events never reach this handler (ignoreCancelled), so this undoes no mute set by another plug-in.
			e.setCancelled(false);
		} else {
			// Cancelling stops the message from being broadcast; only the sender gets the notice
			// below.
			e.setCancelled(true);
			if (Stuff.german) {
				// The "\n" splits the notice into two chat lines, each starting with the prefix.
				// The notice names the rank from chatRank and ends with the text from teamSpeakIP.
				e.getPlayer().sendMessage(
						prefix + "§cDu benötigst den §6" + chatrank + " §cRang um in der lobby chaten zu können.\n"
								+ prefix + "§cDen §6" + chatrank + " Rang bekommst du auf unserem TeamSpeak: " + teamspeak);
			} else if (Stuff.english) {
				// If neither language flag is set, the message is still blocked but no notice is
				// sent.
				e.getPlayer()
						.sendMessage(prefix + "§cYou need the §6" + chatrank + " §crank to use the chat in the lobby.\n"
								+ prefix + "§cYou can get the §6" + chatrank + " §crank on our TeamSpeak: " + teamspeak);
			}
		}
	}
}
