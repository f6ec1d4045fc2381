/*
 * Static front to a native logging library. An Init overload loads the library and starts the
 * native logger once, Log formats a message and passes its bytes down, and Close shuts the logger
 * down so Init can run again. Hook delegates are kept in a map by key, next to an on/off flag.
 */
package com.galvilio.logger;

import java.util.HashMap;

public class ICLogger {

    private static Boolean load = false ;
    private static Boolean hasInit = false ;
    /**
     * Keyed by name, so adding a repeated key replaces the earlier delegate.
     */
    protected static HashMap<String,ICLoggerHookDelegate> ____gsHookLogDelegates = new HashMap<>() ;
    protected static boolean ____gsEnableHook = false ;

    public static void Init(String filePath , String fileName , String module , ICLogLevel level , boolean logConsoleLogEnable) {

        // The load flag stops the library from loading again on later calls, even after Close.
        if (! load) {
            System.loadLibrary("ICLogger");
            load = true ;
        }

        synchronized (hasInit) {
            if (!hasInit) {
                hasInit = true ;
                // The level is sent as its enum ordinal, so reordering the ICLogLevel constants
                // changes the codes the native side gets.
                init_native(filePath,fileName,module,level.ordinal(),logConsoleLogEnable);
            }
        }
    }

    public static void Init(String filePath , String fileName , String module , ICLogLevel level , Integer maxfileCount , boolean showConsoleLog) {

        synchronized (hasInit) {
            if (!hasInit) {
                hasInit = true ;
                // This overload loads the library itself when the logger is not yet set up, and it
                // leaves the load flag unchanged.
                System.loadLibrary("ICLogger");
                init_native_ex(filePath,fileName,module,level.ordinal(),maxfileCount,showConsoleLog);
            }
        }
    }

    public static void Close() {
       synchronized (hasInit) {
           if (hasInit) {
               destory();
               hasInit = false ;
           }
       }
    }

    public static void Log(String YY , String MM , String DD , ICLogLevel level, String tag , String funcName , Integer line , String format , Object...vars) {
        String log = String.format(format,vars) ;
        // getBytes uses the platform default charset, and the byte count, not the string length,
        // is passed on.
        byte[] logData = log.getBytes() ;
        log_data_native(YY,MM,level.ordinal(),tag,funcName,line,DD,0, logData, logData.length);
    }



    public static void addHook(String key, ICLoggerHookDelegate delegate) {
        if (key != null && key.length() > 0) { ____gsHookLogDelegates.put(key,delegate) ;}
    }

    public static void enableHook(boolean enable) {
        ____gsEnableHook = enable ;
    }

    public static void removeHook(String key, ICLoggerHookDelegate delegate) {
        // Only the key is used, so the delegate argument has no effect on removal.
        if (key != null && key.length() > 0) { ____gsHookLogDelegates.remove(key) ;}
    }

    private static native void init_native(String filePath , String fileName , String module , int level , boolean showConsoleLogEnable);

    private static native void init_native_ex(String filePath , String fileName , String module , int level , int maxFileCount , boolean logConsoleEnable);

    private static native void log_data_native(String YY , String MM , int level, String tag , String fileName , int line , String DD , int format , byte[] log , int length);

    private static native void set_show_console_log(boolean enable);

    private static native void destory();
}
