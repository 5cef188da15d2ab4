// Stand-in for the Bukkit server: loads and enables the plug-in, calls its API as another plug-in would, disables it.
package stub;

import com.miviza.updatecheckerplus.API;
import com.miviza.updatecheckerplus.UpdateCheckerPlus;
import java.util.Properties;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public static JavaPlugin load() throws Exception {
        Properties yml = new Properties();
        // Reads plugin.yml as a Java properties file, which handles only flat "key: value" lines,
        // whereas Bukkit parses the file as YAML.
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        return (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load();
        plugin.onEnable();
        API api = UpdateCheckerPlus.getApi();
        int id = Integer.parseInt(args[0]);
        System.out.println(api.getVersion(id, 5000));
        System.out.println(api.getUpdateBoolean(id, 5000, args[1]));
        System.out.println(api.getUpdateString(id, 5000, args[1], "Up to date", "Update found", "No connection"));
        System.out.println(api.updatePlugin(id, args[2]));
        plugin.onDisable();
    }
}
