/*
 * Asks the Spiget web API for a resource's latest version name through UpdateChecker and compares
 * it with the caller's version string, returning either a boolean or one of three caller-supplied
 * messages. It also returns the raw version name, or hands the jar download to UpdateDownloader.
 * Each call builds a new helper and keeps no state.
 */
package com.miviza.updatecheckerplus;

import java.util.regex.Pattern;
import org.bukkit.craftbukkit.libs.jline.internal.Log;

public class API {
   
    public Boolean getUpdateBoolean(Integer spigotID, Integer timeout, String currentVersion){
        UpdateChecker uC = new UpdateChecker();
        String newVersion = uC.checkNewVersion(spigotID, timeout);
        
        // "error" is the value UpdateChecker returns when any step of the request fails.
        if(newVersion.equals("error")){
            Log.info("UpdateCheckerPlus was unable to connect to the Internet");
            return false;
        }
        
        // Both strings are padded so that plain string order follows number order; a newer remote
        // version gives a positive result.
        int result = padNumbers(newVersion).compareTo(padNumbers(currentVersion));
        
        // A newer local version and an equal version both count as no update.
        if (result < 0) 
            return false;
        else if (result > 0)
            return true;
        else
            return false;
    }
    
    public String getUpdateString(Integer spigotID, Integer timeout, String currentVersion, String latestVersionMsg, 
            String newVersionMsg, String connectionErrorMsg){
        UpdateChecker uC = new UpdateChecker();
        String newVersion = uC.checkNewVersion(spigotID, timeout);
        
        // On a failed request, the connection message is returned instead of a comparison.
        if(newVersion.equals("error")){
            Log.info("UpdateCheckerPlus was unable to connect to the Internet");
            return connectionErrorMsg;
        }   
        
        int result = padNumbers(newVersion).compareTo(padNumbers(currentVersion));
        
        if (result < 0) 
            return latestVersionMsg;
        else if (result > 0)
            return newVersionMsg;
        else
            return latestVersionMsg;
    }
    
    public String getVersion(Integer spigotID, Integer timeout){
        UpdateChecker uC = new UpdateChecker();
        String newVersion = uC.checkNewVersion(spigotID, timeout);
        
        return newVersion;
    }
    
    public boolean updatePlugin(Integer spigotID, String pluignFIleName){
        UpdateDownloader uD = new UpdateDownloader();
        return uD.downloadNewVersion(spigotID, pluignFIleName);
    }
    
    /**
     * Each run of digits is left-padded with spaces to width 20, so "1.10" beats "1.9": the 9 has
     * one more leading space, and a space sorts below '1'.
     */
    private String padNumbers(String version){
        return Pattern.compile("\\d+").matcher(version).replaceAll(number -> String.format("%20s", number.group()));
    }

}
