// Stand-in for the Bukkit API's base class of a plug-in's main class.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {
    public void onEnable() {
    }

    public void onDisable() {
    }
}
