/*
 * Downloads a Spiget resource's file into the plugins folder under the working directory. It
 * returns true once the copy finishes and false on any exception.
 */
package com.miviza.updatecheckerplus;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class UpdateDownloader {
    public boolean downloadNewVersion(Integer spigotID, String pluignFIleName) {
        try {
            // The name gets ".jar" appended, and an existing file with that name is overwritten.
            File destination = new File(("." + File.separatorChar + "plugins"), pluignFIleName + ".jar");
            URL website = new URL(System.getProperty("spiget.url", "https://api.spiget.org/v2") + "/resources/" + spigotID + "/download");
            try (ReadableByteChannel rbc = Channels.newChannel(website.openStream());
                    FileOutputStream fos = new FileOutputStream(destination)) {
                // The transfer starts at file position 0, and the count of Long.MAX_VALUE sets no
                // size cap.
                fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
            }
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }
}
