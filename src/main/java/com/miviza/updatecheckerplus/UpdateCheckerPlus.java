/*
 * Bukkit plugin entry point that only logs when the plugin is enabled or disabled. It gives other
 * plugins access to API through a static getter.
 */
package com.miviza.updatecheckerplus;

import org.bukkit.craftbukkit.libs.jline.internal.Log;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateCheckerPlus extends JavaPlugin{

    @Override
    public void onEnable(){        
        Log.info("[UpdateChecker+] API enabled");
    }

    @Override
    public void onDisable(){
        Log.info("[UpdateChecker+] API disabled");
    }
    
    /**
     * Returns a fresh instance each call, since API holds no state.
     */
    public static API getApi(){
        return new API();
    }
}
