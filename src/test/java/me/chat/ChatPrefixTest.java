/*
 * Loads the plug-in once through StandInServer with a console and four players, then types lines
 * as them and compares all standard output with expected text. Tests share the static plugin,
 * senders, config file and Stuff's language flags, so flags are reset to English after each test
 * and the reload test restores the file in a finally block.
 */
package me.chat;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.Callable;

import me.chat.utils.Stuff;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import server.StandInServer;

/** Drives the plug-in as the stand-in server does; surefire runs it in target/. */
class ChatPrefixTest {
    static final Path CONFIG = Path.of("plugins/ChatPrefix/config.yml");
    static final String PREFIX = "§8[§bChat§8] ";
    /**
     * NOTICE is the two-line English refusal sent when Bob, who holds no named node, chats; DENIED
     * answers a command sender lacking the node.
     */
    static final String NOTICE = "[Bob] " + PREFIX + "§cYou need the §6Premium §crank to use the chat in the lobby.\n"
            + PREFIX + "§cYou can get the §6Premium §crank on our TeamSpeak: ts.example.net\n";
    static final String DENIED = PREFIX + "§cYou aren't permitted to do that.\n";
    static JavaPlugin plugin;
    static Map<String, CommandSender> senders;
    static String banner;

    @BeforeAll
    static void start() throws Exception {
        // saveDefaultConfig skips an existing file, so deleting first makes it copy the bundled
        // one again for the byte check below.
        Files.deleteIfExists(CONFIG);
        // Alex is an operator, so every permission check passes; Steve holds the premium and admin
        // rank nodes and Carl only chat.use.
        senders = StandInServer.senders("Steve=chat.use,chat.rank.premium,chat.rank.admin", "Bob=", "Alex=op", "Carl=chat.use");
        // Enabling inside output captures the banner printed by onEnable; the lambda stores the
        // plugin as a side effect.
        banner = output(() -> plugin = StandInServer.load());
    }

    @AfterEach
    void english() {
        // Both flags are set because replies check german before english, so a leftover German
        // flag would change later replies.
        Stuff.english = true;
        Stuff.german = false;
    }

    /**
     * Swaps System.out for a UTF-8 buffer while step runs; finally restores it even if step
     * throws, and decoding with UTF-8 keeps § intact.
     */
    static String output(Callable<?> step) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            step.call();
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    static String type(String line) throws Exception {
        return output(() -> {
            StandInServer.handle(plugin, senders, line);
            return null;
        });
    }

    @Test
    void enableWritesConfigAndRegistersCommands() throws Exception {
        assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(CONFIG));
        assertTrue(banner.startsWith("[console] §f--------------§b ChatPrefix| 1.3.5"), banner);
        for (String command : new String[] {"chat", "cperms", "creload"}) {
            assertEquals("[console] this command can only be used by players!\n", type("console /" + command));
        }
    }

    @Test
    void chatGetsTheLastMatchingRankPrefix() throws Exception {
        // Steve matches both premium and admin but gets [Admin], the later rank; Alex, an
        // operator, matches all and gets [Owner].
        assertEquals("[chat] §4[Admin] Steve §8>> §fhello\n", type("Steve hello"));
        // The % signs survive only if handle passes the message to String.format as an argument,
        // not inside the plug-in's format.
        assertEquals("[chat] §4[Owner] Alex §8>> §f100% %s\n", type("Alex 100% %s"));
        AsyncPlayerChatEvent muted = new AsyncPlayerChatEvent((Player) senders.get("Steve"), "hello");
        muted.setCancelled(true);
        Bukkit.getPluginManager().callEvent(muted);
        assertTrue(muted.isCancelled(), "a cancellation by another plug-in stays");
    }

    @Test
    void chatWithoutPermissionIsRefusedInTheActiveLanguage() throws Exception {
        // No [chat] line follows the notice, so the plug-in cancelled Bob's event.
        assertEquals(NOTICE, type("Bob hi"));
        type("Alex /chat language german");
        assertEquals("[Bob] " + PREFIX + "§cDu benötigst den §6Premium §cRang um in der lobby chaten zu können.\n"
                + PREFIX + "§cDen §6Premium Rang bekommst du auf unserem TeamSpeak: ts.example.net\n", type("Bob hi"));
    }

    @Test
    void chatLanguageSwitches() throws Exception {
        assertEquals("[Alex] " + PREFIX + "§cEs wurde zur deutschen version gewechselt!\n", type("Alex /chat language german"));
        assertEquals("[Alex] " + PREFIX + "§cDie deutsche Version ist bereits aktiviert!\n", type("Alex /chat language german"));
        assertEquals("[Alex] " + PREFIX + "§cChanged to english version!\n", type("Alex /chat language english"));
        assertTrue(Stuff.english && !Stuff.german);
        assertEquals("[Alex] " + PREFIX + "§cUsage:/chat language <english/german>\n", type("Alex /chat language"));
        assertEquals("[Carl] " + DENIED, type("Carl /chat language german"));
        assertTrue(Stuff.english && !Stuff.german);
    }

    @Test
    void cpermsListsTheRankNodes() throws Exception {
        StringBuilder expected = new StringBuilder();
        for (String rank : new String[] {"default", "premium", "premium+:premiumplus", "vip", "youtuber", "supporter", "builder",
                "developer", "moderator", "seniorModerator:srmoderator", "admin", "owner"}) {
            // Appending the rank again lets one split cover both forms: "vip" becomes vip:vip
            // giving vip and vip, while "premium+:premiumplus" keeps premium+ as label and
            // premiumplus as node.
            String[] names = (rank + ":" + rank).split(":");
            expected.append("[Alex] " + PREFIX + names[0] + ": §achat.rank." + names[1] + "\n");
        }
        assertEquals(expected.toString(), type("Alex /cperms"));
        assertEquals("[Alex] " + PREFIX + "§cUsage:/cperms\n", type("Alex /cperms all"));
        assertEquals("[Carl] " + DENIED, type("Carl /cperms"));
    }

    @Test
    void creloadReadsTheConfigAgain() throws Exception {
        String original = Files.readString(CONFIG);
        try {
            Files.writeString(CONFIG, original.replace("&bChat", "&bTalk").replace("&4[Admin]", "&c[Boss]"));
            // The reply still shows the old Chat prefix, read by this executor before the reload;
            // endsWith allows other output printed during it.
            assertTrue(type("Alex /creload").endsWith("[Alex] " + PREFIX + "§cThe config was reloaded!\n"));
            assertTrue(type("Alex /cperms").startsWith("[Alex] §8[§bTalk§8] default: "));
            assertEquals(NOTICE.replace("bChat", "bTalk"), type("Bob hi"));
            assertEquals("[chat] §c[Boss] Steve §8>> §fhello\n", type("Steve hello"));
        } finally {
            Files.writeString(CONFIG, original);
            type("Alex /creload");
        }
        assertEquals("[Carl] " + DENIED, type("Carl /creload"));
    }
}
