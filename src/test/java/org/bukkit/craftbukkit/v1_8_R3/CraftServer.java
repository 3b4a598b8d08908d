// A 1.8 server for the tests: the same stand-in server, in a package that carries v1_8_R3.
package org.bukkit.craftbukkit.v1_8_R3;

/**
 * Package index 3 is v1_8_R3, so the legacy ActionBar path runs.
 */
public class CraftServer extends org.bukkit.craftbukkit.v1_16_R3.CraftServer {
}
