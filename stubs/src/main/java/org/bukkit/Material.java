// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
    AIR, WHEAT, CACTUS, SUGAR, RED_MUSHROOM, PAPER
}
