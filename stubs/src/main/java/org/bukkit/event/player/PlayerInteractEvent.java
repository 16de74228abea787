// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.EquipmentSlot;

/** A player's click, handed on once for each hand it is made with. */
public class PlayerInteractEvent extends Event {
    private final Player player;
    private final EquipmentSlot hand;

    public PlayerInteractEvent(Player player, EquipmentSlot hand) {
        this.player = player;
        this.hand = hand;
    }

    public Player getPlayer() {
        return player;
    }

    public EquipmentSlot getHand() {
        return hand;
    }
}
