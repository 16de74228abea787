// Stand-in for the Bukkit server API.
package org.bukkit.potion;

/** An effect on a player; duration in ticks, twenty a second. */
public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
