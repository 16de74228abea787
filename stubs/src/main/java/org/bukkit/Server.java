// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.File;
import java.util.Scanner;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager;

    /** A server whose plug-ins keep their data under folder/plugins/. */
    public Server(File folder) {
        pluginManager = new PluginManager(this, new File(folder, "plugins"));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs the plug-in for one player whose actions are read from standard input, a line each. */
    public static void main(String[] args) throws Exception {
        // Bukkit's Server has no such entry point. Here each input line is one action, such as
        // "hold WHEAT 2", "sneak" or "use".
        PluginManager manager = new Server(new File(".")).getPluginManager();
        JavaPlugin plugin = manager.loadPlugin();
        manager.enablePlugin(plugin);
        Player player = new Player();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            switch (words[0]) {
                case "hold" -> player.getInventory().setItemInMainHand(
                        new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
                case "sneak", "stand" -> player.setSneaking(words[0].equals("sneak"));
                case "use" -> {
                    manager.callEvent(new PlayerInteractEvent(player, EquipmentSlot.HAND));
                    player.getReceivedMessages().forEach(message -> System.out.println("told: " + message));
                    player.getReceivedMessages().clear();
                    player.getActivePotionEffects().forEach(effect -> System.out.println("effect: " + effect));
                    ItemStack hand = player.getInventory().getItemInMainHand();
                    System.out.println("hand: " + hand.getType() + " " + hand.getAmount());
                }
                default -> System.out.println("unknown action: " + words[0]);
            }
        }
        manager.disablePlugin(plugin);
    }
}
