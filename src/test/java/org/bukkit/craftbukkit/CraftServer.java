// A server for the tests whose package carries no version, as newer servers have.
package org.bukkit.craftbukkit;

/**
 * Three-part package: no version is found, so the modern action bar path runs.
 */
public class CraftServer extends org.bukkit.craftbukkit.v1_16_R3.CraftServer {
}
