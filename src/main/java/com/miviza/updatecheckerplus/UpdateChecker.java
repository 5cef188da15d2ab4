/*
 * Fetches the latest version name for a Spiget resource id from the Spiget API, or from a base URL
 * set in the "spiget.url" system property. It reads the JSON reply's "name" field, and any failure
 * turns into the string "error".
 */
package com.miviza.updatecheckerplus;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateChecker {
    public String checkNewVersion(Integer spigotID, Integer timeout) {  
        try {
            URL url = new URL(System.getProperty("spiget.url", "https://api.spiget.org/v2") + "/resources/" + spigotID + "/versions/latest");
            HttpURLConnection request = (HttpURLConnection) url.openConnection();
            // The same timeout, in milliseconds, bounds both connecting and each read.
            request.setConnectTimeout(timeout);
            request.setReadTimeout(timeout);
            request.connect();
            JsonParser jp = new JsonParser();
            try {
                JsonElement root = jp.parse(new InputStreamReader((InputStream) request.getContent())); //Convert the input stream to a json element
                JsonObject rootobj = root.getAsJsonObject();
                return rootobj.get("name").getAsString();
            } finally {
                // Disconnect runs whether parsing succeeds or throws.
                request.disconnect();
            }
        } catch (Exception e) {
            return "error";
        }
    }
}
