/*
 * Runs the iDrugs plug-in on the stub server and checks what one player gets from main-hand
 * clicks. Each test first calls start, which may write an admin config into a fresh temporary
 * folder before the plug-in is loaded and enabled. The test then sets the held stack and sneaking
 * and fires an interact event. It checks the messages, the effects and what is left in the hand.
 * Effects are turned into "TYPE duration amplifier" strings so they compare directly with config
 * lists.
 */
package com.pelvolin.idrugs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class IDrugsTest {
    /**
     * JUnit gives every test method a new instance and a new folder, so a config written by one
     * test never reaches another.
     */
    @TempDir
    Path folder;
    private PluginManager manager;
    private JavaPlugin plugin;
    /**
     * Messages and effects build up over every click within one test; the off-hand test counts on
     * this to see three messages after three uses.
     */
    private final Player player = new Player();

    private Path configFile() {
        return folder.resolve("plugins/iDrugs/config.yml");
    }

    /** As a server starts it; a config given is the admin's own. */
    private void start(String config) throws Exception {
        // The config must exist before loading, because getConfig reads the data folder's file
        // once and saveDefaultConfig leaves an existing file alone.
        if (config != null) {
            Files.createDirectories(configFile().getParent());
            Files.writeString(configFile(), config);
        }
        // The plug-in's data folder is plugins/ plus the name in plugin.yml, so configFile only
        // points at the real file while that name is iDrugs.
        manager = new Server(folder.toFile()).getPluginManager();
        plugin = manager.loadPlugin();
        manager.enablePlugin(plugin);
    }

    private ItemStack use(Material type, int amount, boolean sneaking) {
        player.getInventory().setItemInMainHand(new ItemStack(type, amount));
        player.setSneaking(sneaking);
        return use();
    }

    /** One click with the main hand; answers what is then in the hand. */
    private ItemStack use() {
        manager.callEvent(new PlayerInteractEvent(player, EquipmentSlot.HAND));
        // After the last item is used, the slot is empty and this gives a new AIR stack of amount
        // 0.
        return player.getInventory().getItemInMainHand();
    }

    private List<String> effects() {
        // Effects come out in the order they were added, so expected lists must follow the
        // config's order.
        return player.getActivePotionEffects().stream()
                .map(effect -> effect.type() + " " + effect.duration() + " " + effect.amplifier()).toList();
    }

    @Test
    void enableSavesTheConfigAndBothLogTheirLines() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Exactly two lines are expected, so anything else printed while enabling or disabling
        // fails the test.
        System.setOut(new PrintStream(printed, true));
        try {
            start(null);
            manager.disablePlugin(plugin);
        } finally {
            System.setOut(out);
        }
        assertEquals(List.of("iDrugs Initialized!", "iDrugs DeInitialized!"), printed.toString().lines().toList());
        String shipped = new String(IDrugs.class.getResourceAsStream("/config.yml").readAllBytes());
        // Passes only if the saved file is a byte-for-byte copy of the bundled config.yml.
        assertEquals(shipped, Files.readString(configFile()));
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "WHEAT|wheat-fx|You toked on some good ganj!",
        "CACTUS|peyote-fx|You ate some peyote! Buckle up, buttercup!",
        "SUGAR|sugar-fx|You did a line!",
        "RED_MUSHROOM|mushroom-fx|You ate a shroom!",
        "PAPER|paper-fx|You dropped some acid!"})
    void eachItemGivesItsMessageAndEffectsAndTakesOne(Material type, String fx, String message) throws Exception {
        start(null);
        // Two held, one used, one left.
        assertEquals(1, use(type, 2, true).getAmount());
        assertEquals(List.of(ChatColor.GREEN + message), player.getReceivedMessages());
        // Passes only while the shipped config writes each entry exactly as "TYPE duration
        // amplifier".
        assertEquals(plugin.getConfig().getStringList(fx), effects());
    }

    @Test
    void eachMainHandEventAppliesNotTheOffHandsAndTheLastItemEmptiesTheHand() throws Exception {
        start(null);
        use(Material.WHEAT, 3, true);
        // An off-hand event in between must not use an item: 3 goes to 2 on the first use, stays 2
        // here, and goes to 1 and then to AIR on the next two uses.
        manager.callEvent(new PlayerInteractEvent(player, EquipmentSlot.OFF_HAND));
        assertEquals(1, use().getAmount());
        assertEquals(Material.AIR, use().getType());
        assertEquals(3, player.getReceivedMessages().size());
    }

    @ParameterizedTest
    @CsvSource({"true, true, false", "true, false, true", "false, true, true"})
    void nothingHappensWhenStandingOrSwitchedOff(boolean master, boolean wheat, boolean sneaking) throws Exception {
        // wheat-fx is filled in so that an empty effect list can only come from the switch or from
        // standing.
        start("enable-idrugs: " + master + "\nwheat: " + wheat + "\nwheat-fx: [SPEED]\n");
        assertEquals(2, use(Material.WHEAT, 2, sneaking).getAmount());
        assertEquals(List.of(), player.getReceivedMessages());
        assertEquals(List.of(), effects());
    }

    @Test
    void effectEntriesAreReadLeniently() throws Exception {
        // Four entry forms are tested: comma-separated in lower case, an unknown name, which is
        // dropped, a space-separated entry without an amplifier, which gets 1, and a bare name,
        // which gets duration 30 and amplifier 1.
        start("enable-idrugs: true\nwheat: true\nwheat-fx: ['speed,40,2', NOPE 1 1, night_vision 50, JUMP]\n");
        // The stub's addPotionEffect keeps an effect that is already there, so SPEED 40 2 only
        // shows if the plug-in removes this one first.
        player.addPotionEffect(PotionEffectType.SPEED.createEffect(999, 5));
        use(Material.WHEAT, 2, true);
        assertEquals(List.of("SPEED 40 2", "NIGHT_VISION 50 1", "JUMP 30 1"), effects());
    }
}
