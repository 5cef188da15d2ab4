// Stand-in for the Spiget API: serves a folder with a folder per resource id holding <version>.jar files.
package stub;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

public class Spiget {
    public static HttpServer start(File folder, int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2/resources/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            File[] jars = new File(folder, path[3]).listFiles((dir, name) -> name.endsWith(".jar"));
            if (jars == null || jars.length == 0) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                File latest = Arrays.stream(jars).max(Comparator.comparingLong(File::lastModified)).get();
                // Any path segment other than "download" gets the version JSON here, whereas
                // Spiget serves versions and downloads from separate endpoints.
                byte[] body = path[4].equals("download") ? Files.readAllBytes(latest.toPath())
                        : ("{\"name\":\"" + latest.getName().replaceAll("\\.jar$", "") + "\"}").getBytes();
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(new File(args[0]), Integer.parseInt(args[1]));
    }
}
