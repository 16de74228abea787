// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player {
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> receivedMessages = new ArrayList<>();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private boolean sneaking;

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /**
     * Bukkit shows the message in the player's chat; this stub only adds it to a list, which is
     * read back through getReceivedMessages, a method Bukkit's Player lacks.
     */
    public void sendMessage(String message) {
        receivedMessages.add(message);
    }

    /** What the player was told. */
    public List<String> getReceivedMessages() {
        return receivedMessages;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    /** Adds the effect unless one of its type is there. */
    public boolean addPotionEffect(PotionEffect effect) {
        return effects.putIfAbsent(effect.type(), effect) == null;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }
}
