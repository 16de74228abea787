// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private int heldItemSlot;

    /** The live stack in the held slot, or an AIR stack when that slot is empty. */
    public ItemStack getItemInMainHand() {
        ItemStack item = slots[heldItemSlot];
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    public void setItemInMainHand(ItemStack item) {
        slots[heldItemSlot] = item;
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void clear(int index) {
        slots[index] = null;
    }
}
