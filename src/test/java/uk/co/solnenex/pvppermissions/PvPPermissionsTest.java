/*
 * Tests the PvP permission plug-in end to end on the test server: each test deletes the config,
 * enables the plug-in and plays hits by name, comparing the returned line of who hit whom, how,
 * whether the event was cancelled and which action-bar messages were shown. A name ending in '+'
 * holds the PvP permission and 'mob' is not a player. Hitting oneself or involving a mob is
 * allowed; a hit between two players is cancelled when either lacks permission, and both are told
 * why. The config test checks the written defaults and that a partial file overrides only what it
 * sets.
 */
package uk.co.solnenex.pvppermissions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PvPPermissionsTest {

    /**
     * Relative to the working directory, so the tests read and write the same file the plug-in
     * saves on enable.
     */
    private static final Path CONFIG = Paths.get("plugins", "PvPPermissions", "config.yml");
    private static final String ATTACKER_CANNOT = "Alice ACTION_BAR: You do not have permission to PvP";
    private static final String VICTIM_CANNOT = "Bob ACTION_BAR: You are protected from PvP";

    private final CraftServer server = new CraftServer();

    @BeforeEach
    void enable() throws Exception {
        // Starts every test from defaults; without it the override written by config() would
        // change the messages other tests expect.
        Files.deleteIfExists(CONFIG);
        server.enable();
    }

    @Test
    void melee() throws Exception {
        assertEquals("Alice+ Bob+ melee: allowed []", server.attack("Alice+", "Bob+", "melee"));
        // Bob holds the permission but Alice does not, so the hit is still cancelled and Bob is
        // told Alice's name in place of %a.
        assertEquals("Alice Bob+ melee: cancelled [" + ATTACKER_CANNOT + ", Bob ACTION_BAR: Alice does not have permission to PvP]",
                server.attack("Alice", "Bob+", "melee"));
    }

    @Test
    void arrow() throws Exception {
        assertEquals("Alice+ Bob arrow: cancelled [Alice ACTION_BAR: Bob does not have permission to PvP, " + VICTIM_CANNOT + "]",
                server.attack("Alice+", "Bob", "arrow"));
        assertEquals("Alice Alice arrow: allowed []", server.attack("Alice", "Alice", "arrow"));
        assertEquals("Alice mob arrow: allowed []", server.attack("Alice", "mob", "arrow"));
    }

    @Test
    void tnt() throws Exception {
        assertEquals("Alice Bob tnt: cancelled [" + ATTACKER_CANNOT + ", " + VICTIM_CANNOT + "]", server.attack("Alice", "Bob", "tnt"));
        assertEquals("mob Bob tnt: allowed []", server.attack("mob", "Bob", "tnt"));
    }

    @Test
    void fire() throws Exception {
        assertEquals("Alice Bob+ fire: cancelled [" + ATTACKER_CANNOT + ", Bob ACTION_BAR: Alice does not have permission to PvP]",
                server.attack("Alice", "Bob+", "fire"));
        assertEquals("Alice Alice fire: allowed []", server.attack("Alice", "Alice", "fire"));
    }

    @Test
    void config() throws Exception {
        assertEquals("messages:\n  attacker:\n    NoPermission: You do not have permission to PvP\n"
                + "    NoPermissionOther: '%v does not have permission to PvP'\n  victim:\n"
                + "    NoPermission: You are protected from PvP\n    NoPermissionOther: '%a does not have permission to PvP'\n",
                new String(Files.readAllBytes(CONFIG), StandardCharsets.UTF_8));

        // Sets only one message; the restarted server makes a new plug-in and config that read
        // this file, so the victim message falls back to its default.
        Files.write(CONFIG, "messages:\n  attacker:\n    NoPermissionOther: '%v is not allowed to fight'\n".getBytes(StandardCharsets.UTF_8));
        CraftServer restarted = new CraftServer();
        restarted.enable();
        assertEquals("Alice+ Bob melee: cancelled [Alice ACTION_BAR: Bob is not allowed to fight, " + VICTIM_CANNOT + "]",
                restarted.attack("Alice+", "Bob", "melee"));
    }

    @Test
    void legacyServer() throws Exception {
        CraftServer legacy = new org.bukkit.craftbukkit.v1_8_R3.CraftServer();
        legacy.enable();
        assertEquals("Alice Bob tnt: cancelled [" + ATTACKER_CANNOT + ", " + VICTIM_CANNOT + "]", legacy.attack("Alice", "Bob", "tnt"));

        CraftServer unversioned = new org.bukkit.craftbukkit.CraftServer();
        unversioned.enable();
        assertEquals("Alice Bob tnt: cancelled [" + ATTACKER_CANNOT + ", " + VICTIM_CANNOT + "]", unversioned.attack("Alice", "Bob", "tnt"));
    }
}
