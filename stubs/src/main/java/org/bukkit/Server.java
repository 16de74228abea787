// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.File;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager;

    /** A server whose plug-ins keep their data under folder/plugins/. */
    public Server(File folder) {
        pluginManager = new PluginManager(this, new File(folder, "plugins"));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
