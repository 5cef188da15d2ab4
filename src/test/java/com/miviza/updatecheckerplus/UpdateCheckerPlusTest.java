/*
 * Runs the plug-in's API against a local Spiget stub that serves a temporary folder in which
 * resource 7 holds jars for 1.5 and 1.10. Each test starts the stub on a free port and sets the
 * spiget.url system property to it, calls the API, and then stops the server.
 */
package com.miviza.updatecheckerplus;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.nio.file.Files;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import stub.*;

public class UpdateCheckerPlusTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer spiget;
    private API api = UpdateCheckerPlus.getApi();

    @Before
    public void start() throws Exception {
        File resource = folder.newFolder("7");
        Files.write(new File(resource, "1.5.jar").toPath(), new byte[] {1});
        Files.write(new File(resource, "1.10.jar").toPath(), new byte[] {2, 3});
        // Gives 1.5 a timestamp far older than 1.10's write time, so the stub reports 1.10 as the
        // latest version.
        new File(resource, "1.5.jar").setLastModified(1000);
        // Port 0 lets the system choose a free port, which the next line reads back.
        spiget = Spiget.start(folder.getRoot(), 0);
        System.setProperty("spiget.url", "http://127.0.0.1:" + spiget.getAddress().getPort() + "/v2");
    }

    @After
    public void stop() {
        spiget.stop(0);
    }

    @Test
    public void logsEnableAndDisable() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures jline's log output, which the relocated Log stub forwards to, so the plug-in's
        // messages can be checked.
        jline.internal.Log.setOutput(new PrintStream(out, true));
        JavaPlugin plugin = Server.load();
        plugin.onEnable();
        plugin.onDisable();
        assertEquals("[INFO] [UpdateChecker+] API enabled\n[INFO] [UpdateChecker+] API disabled\n", out.toString());
    }

    @Test
    public void comparesWithTheLatestVersion() {
        assertEquals("1.10", api.getVersion(7, 2000));
        // 1.9 sorts after 1.10 as text, so this passes only if versions are compared by number.
        assertTrue(api.getUpdateBoolean(7, 2000, "1.9"));
        assertFalse(api.getUpdateBoolean(7, 2000, "1.10"));
        assertFalse(api.getUpdateBoolean(7, 2000, "2.0"));
        assertEquals("new", api.getUpdateString(7, 2000, "1.9", "latest", "new", "error"));
        assertEquals("latest", api.getUpdateString(7, 2000, "1.10", "latest", "new", "error"));
        // With the server stopped, the lookup fails: getUpdateString returns the error text and
        // getUpdateBoolean returns false.
        spiget.stop(0);
        assertEquals("error", api.getUpdateString(7, 2000, "1.9", "latest", "new", "error"));
        assertFalse(api.getUpdateBoolean(7, 2000, "1.9"));
    }

    @Test
    public void downloadsTheLatestJar() throws Exception {
        new File("plugins").mkdir();
        assertTrue(api.updatePlugin(7, "Demo"));
        assertArrayEquals(new byte[] {2, 3}, Files.readAllBytes(new File("plugins/Demo.jar").toPath()));
        // Resource 8 has no folder, so the stub answers 404 and the update fails.
        assertFalse(api.updatePlugin(8, "Demo"));
    }
}
