// Stand-in for the Bukkit server's relocated copy of jline 2's Log: hands on to jline's own.
package org.bukkit.craftbukkit.libs.jline.internal;

public class Log {
    public static void info(Object... messages) {
        jline.internal.Log.info(messages);
    }
}
