/*
 * Gives potion effects to a sneaking player who interacts while holding wheat, cactus, sugar, red
 * mushroom or paper in the main hand, then takes one of that item. A master config switch gates
 * everything, and each material has its own switch, chat line and list of effect entries. onEnable
 * writes the bundled default config and registers this same object as the listener, so the handler
 * can read those keys. The one field timessent is set from the event's hand at the start of each
 * event, and it decides whether the matching block applies its drug or only steps the counter
 * back.
 */
package com.pelvolin.idrugs;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Acts as both the plugin and its own event listener, so the handler shares the plugin's config
 * and the timessent field.
 */
public final class IDrugs extends JavaPlugin implements Listener{
    @Override
    //Saves config and registers event listener
    public void onEnable() {
        getConfig().options().copyDefaults();
        // Writes the bundled config.yml to the data folder only if no file is there yet, so a
        // server owner's edits are kept across restarts.
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(this, this); //registers this class as the event listener
        System.out.println("iDrugs Initialized!");
    }
    @Override
    public void onDisable() {
        System.out.println("iDrugs DeInitialized!");
    }
    //Set on each interact event so only the main hand's one applies a drug, not the off hand's copy
    private int timessent=0;

    /**
     * Runs for every player interaction. Bukkit may fire it once per hand, and for physical
     * interactions the hand can be null.
     */
    @EventHandler
    void onDrugUsed(PlayerInteractEvent e) {
        // The master switch is read from config on each event, before any hand or item check.
        if(getConfig().getBoolean("enable-idrugs")) {
            Player ply = e.getPlayer();
            //Item in the main hand, used while sneaking
            ItemStack item = ply.getInventory().getItemInMainHand();
            // Main-hand events start at 0 and may apply a drug. Off-hand events and events with a
            // null hand, such as stepping on a pressure plate, start at 1 and only step the
            // counter back.
            timessent = e.getHand() == EquipmentSlot.HAND ? 0 : 1;

            // Wheat
            if (getConfig().getBoolean("wheat") && ply.getInventory().getItemInMainHand().getType() == Material.WHEAT && ply.isSneaking()) {
                // The counter starts each event at 0 for the main hand and at 1 for the off hand:
                // at 0 the drug applies and it becomes 1, at 1 nothing applies and it drops back
                // to 0. It is set anew for every event, so no player's use skips another's.
                if (timessent < 1) {
                    // Sent before any effect is parsed, so the message still appears if a later
                    // entry throws.
                    ply.sendMessage(ChatColor.GREEN + "You toked on some good ganj!");
                    timessent++;

                    // Each entry is a name followed by an optional duration and amplifier. For
                    // example, "speed 200 2" becomes ["speed","200","2"] once spaces turn into
                    // commas, which gives SPEED with duration 200 and amplifier 2. A bare "speed"
                    // keeps duration 30 and amplifier 1.
                    for (String s : getConfig().getStringList("wheat-fx")) {
                        // Spaces and commas both act as separators, but a doubled separator yields
                        // an empty field. "speed  200" splits to ["speed","","200"], and parseInt
                        // on the empty field throws, so the handler stops before the item is
                        // taken.
                        String[] values = s.replaceAll(" ", ",").split(",");
                        int duration = 30;
                        int amplifier = 1;
                        // Names are upper-cased before lookup, so "speed" and "SPEED" match the
                        // same type.
                        PotionEffectType type = PotionEffectType.getByName(values[0].toUpperCase());
                        // Unknown names are logged and skipped, so one bad entry doesn't block the
                        // rest of the list.
                        if (type == null) {
                            System.err.println(s + " could not be interpreted into a correct PotionEffectType.");
                            continue;
                        }
                        if (values.length > 1) duration = Integer.parseInt(values[1]);
                        // The amplifier counts from zero, so the default 1 gives level II.
                        if (values.length > 2) amplifier = Integer.parseInt(values[2]);
                        // Removing first lets the configured effect replace any current effect of
                        // this type, even one that is longer or stronger.
                        if (ply.hasPotionEffect(type)) ply.removePotionEffect(type);
                        PotionEffect effect = type.createEffect(duration, amplifier);
                        ply.addPotionEffect(effect);
                    }
                    // item is the live main-hand stack read before the checks, so lowering its
                    // amount changes the inventory directly. With one item left, the held slot is
                    // cleared instead of set to zero.
                    if (item.getAmount() > 1) {
                        item.setAmount(item.getAmount() - 1);
                    } else {
                        ply.getInventory().clear(ply.getInventory().getHeldItemSlot());
                    }
                }
                else{
                    // Off-hand events land here and return the counter to 0 for the next event.
                    timessent--;
                }
            }
            // Cactus
            if (getConfig().getBoolean("cactus") && ply.getInventory().getItemInMainHand().getType() == Material.CACTUS && ply.isSneaking()) {
                if (timessent < 1) {
                    ply.sendMessage(ChatColor.GREEN + "You ate some peyote! Buckle up, buttercup!");
                    timessent++;

                    for (String s : getConfig().getStringList("peyote-fx")) {
                        String[] values = s.replaceAll(" ", ",").split(",");
                        int duration = 30;
                        int amplifier = 1;
                        PotionEffectType type = PotionEffectType.getByName(values[0].toUpperCase());
                        if (type == null) {
                            System.err.println(s + " could not be interpreted into a correct PotionEffectType.");
                            continue;
                        }
                        if (values.length > 1) duration = Integer.parseInt(values[1]);
                        if (values.length > 2) amplifier = Integer.parseInt(values[2]);
                        if (ply.hasPotionEffect(type)) ply.removePotionEffect(type);
                        PotionEffect effect = type.createEffect(duration, amplifier);
                        ply.addPotionEffect(effect);
                    }
                    if (item.getAmount() > 1) {
                        item.setAmount(item.getAmount() - 1);
                    } else {
                        ply.getInventory().clear(ply.getInventory().getHeldItemSlot());
                    }
                }
                else{
                    timessent--;
                }
            }
            //Sugar
            if (getConfig().getBoolean("sugar") && ply.getInventory().getItemInMainHand().getType() == Material.SUGAR && ply.isSneaking()) {
                if (timessent < 1) {
                    ply.sendMessage(ChatColor.GREEN + "You did a line!");
                    timessent++;

                    for (String s : getConfig().getStringList("sugar-fx")) {
                        String[] values = s.replaceAll(" ", ",").split(",");
                        int duration = 30;
                        int amplifier = 1;
                        PotionEffectType type = PotionEffectType.getByName(values[0].toUpperCase());
                        if (type == null) {
                            System.err.println(s + " could not be interpreted into a correct PotionEffectType.");
                            continue;
                        }
                        if (values.length > 1) duration = Integer.parseInt(values[1]);
                        if (values.length > 2) amplifier = Integer.parseInt(values[2]);
                        if (ply.hasPotionEffect(type)) ply.removePotionEffect(type);
                        PotionEffect effect = type.createEffect(duration, amplifier);
                        ply.addPotionEffect(effect);
                    }
                    if (item.getAmount() > 1) {
                        item.setAmount(item.getAmount() - 1);
                    } else {
                        ply.getInventory().clear(ply.getInventory().getHeldItemSlot());
                    }
                }
                else{
                    timessent--;
                }
            }
            //Mushrooms...
            if (getConfig().getBoolean("mushroom") && ply.getInventory().getItemInMainHand().getType() == Material.RED_MUSHROOM && ply.isSneaking()) {
                if (timessent < 1) {
                    ply.sendMessage(ChatColor.GREEN + "You ate a shroom!");
                    timessent++;

                    for (String s : getConfig().getStringList("mushroom-fx")) {
                        String[] values = s.replaceAll(" ", ",").split(",");
                        int duration = 30;
                        int amplifier = 1;
                        PotionEffectType type = PotionEffectType.getByName(values[0].toUpperCase());
                        if (type == null) {
                            System.err.println(s + " could not be interpreted into a correct PotionEffectType.");
                            continue;
                        }
                        if (values.length > 1) duration = Integer.parseInt(values[1]);
                        if (values.length > 2) amplifier = Integer.parseInt(values[2]);
                        if (ply.hasPotionEffect(type)) ply.removePotionEffect(type);
                        PotionEffect effect = type.createEffect(duration, amplifier);
                        ply.addPotionEffect(effect);
                    }
                    if (item.getAmount() > 1) {
                        item.setAmount(item.getAmount() - 1);
                    } else {
                        ply.getInventory().clear(ply.getInventory().getHeldItemSlot());
                    }
                }
                else{
                    timessent--;
                }
            }
            //Acid
            if (getConfig().getBoolean("paper") && ply.getInventory().getItemInMainHand().getType() == Material.PAPER && ply.isSneaking()) {
                if (timessent < 1) {
                    ply.sendMessage(ChatColor.GREEN + "You dropped some acid!");
                    timessent++;

                    for (String s : getConfig().getStringList("paper-fx")) {
                        String[] values = s.replaceAll(" ", ",").split(",");
                        int duration = 30;
                        int amplifier = 1;
                        PotionEffectType type = PotionEffectType.getByName(values[0].toUpperCase());
                        if (type == null) {
                            System.err.println(s + " could not be interpreted into a correct PotionEffectType.");
                            continue;
                        }
                        if (values.length > 1) duration = Integer.parseInt(values[1]);
                        if (values.length > 2) amplifier = Integer.parseInt(values[2]);
                        if (ply.hasPotionEffect(type)) ply.removePotionEffect(type);
                        PotionEffect effect = type.createEffect(duration, amplifier);
                        ply.addPotionEffect(effect);
                    }
                    if (item.getAmount() > 1) {
                        item.setAmount(item.getAmount() - 1);
                    } else {
                        ply.getInventory().clear(ply.getInventory().getHeldItemSlot());
                    }
                }
                else{
                    timessent--;
                }
            }
        }
    }
}
