// Stand-in for the native logger behind ICLogger (libICLogger.so is not in the tree): a Robolectric shadow that appends
// each line at or above the initialised level to <filePath>/<module>.log.
package com.galvilio.logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.galvilio.logger.ICLogger", isInAndroidSdk = false)
public class ShadowICLogger {
    private static File file;
    private static int minLevel;
    private static boolean console;

    @Implementation
    protected static void init_native_ex(String filePath, String fileName, String module, int level, int maxFileCount, boolean logConsoleEnable) {
        new File(filePath).mkdirs();
        file = new File(filePath, module + ".log");
        minLevel = level;
        console = logConsoleEnable;
    }

    // Lines logged before Init are dropped, as the native logger has nowhere to write them; length counts bytes of log.
    @Implementation
    protected static synchronized void log_data_native(String YY, String MM, int level, String tag, String fileName, int line, String DD, int format, byte[] log, int length) {
        if (file == null || level < minLevel) return;
        String text = YY + " " + MM + " [" + DD + "] " + level + " " + tag + "." + fileName + ":" + line + " "
                + new String(log, 0, Math.min(length, log.length)) + "\n";
        if (console) System.out.print(text);
        try (FileWriter out = new FileWriter(file, StandardCharsets.UTF_8, true)) {
            out.write(text);
        } catch (IOException ignored) {
        }
    }
}
