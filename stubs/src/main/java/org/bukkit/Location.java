// Stand-in for the Bukkit server API.
package org.bukkit;

/** Where a player stands. */
public final class Location {
}
