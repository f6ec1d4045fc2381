/*
 * Sets up file logging under the app's files directory and routes every log call through one
 * private method. Init must run first: it builds the log directory, stores it in ICCacheManager
 * under "log_path" for getLogPath, creates the disk and cache subdirectories and starts ICLogger.
 * Each public level method tags the message with the current thread name and hands it to log. log
 * first gives the formatted text to an optional static hook, then writes to ICLogger only once
 * ICConfigManager has a context.
 */
package cn.galvilio.icdevicemanager.common;

import android.content.Context;

import com.galvilio.logger.ICLogLevel;
import com.galvilio.logger.ICLogger;

import java.io.File;

public class ICLoggerHandler {

    /**
     * Init overwrites this with the relative log directory, so it holds the original prefix only
     * until the first Init call.
     */
    private static String BASE_PATH = File.separator +  "galvilio" + File.separator;
    private static String DISK_CACHE_PATH = File.separator + "dmlogs";
    private static String LOG_PATH = File.separator + "cache";
    private static String CATEGORY_NAME = "ICDeviceManager";

    public static void Init(Context context) {
        String pp = BASE_PATH + "icblesdklogcache";
        // path becomes the files directory followed by /galvilio/icblesdklogcache, and is cached
        // so getLogPath can hand it out without a Context.
        String path = context.getFilesDir() + pp;
        ICCacheManager.shared().setStringValue("log_path", path);

        BASE_PATH = pp;

        // Both subdirectories are created before ICLogger.Init, which takes the dmlogs path first
        // and the cache path second.
        String diskPath = path + DISK_CACHE_PATH;
        ICCommon.mkdirs(diskPath);

        String memPath = path + LOG_PATH;
        ICCommon.mkdirs(memPath);

        ICLogger.Init(diskPath, memPath, "ICLog", ICLogLevel.kLogLevelInfo, 1024 * 10124, false);
    }


    private static ICLoggerHookDelegate m_delegate = null;

    public static ICLoggerHookDelegate getHook() {
        return m_delegate;
    }

    public static String getLogPath() {
        // Returns "" until a context is configured; otherwise it returns whatever Init cached
        // under "log_path".
        if (ICConfigManager.shared().getContext() == null) {
            return "";
        }

        return ICCacheManager.shared().getStringValue("log_path");
    }

    private static void log(String method, String thread, ICLogLevel logLevel,
                            String name, String method2, Integer line,
                            String msg, Object... p) {
        // 回调
        if (m_delegate != null) {
            // The hook is served before the context check, so it receives messages even when file
            // logging is skipped; it gets the level as its ordinal and the text already formatted
            // with p.
            m_delegate.onReceiveHookLog("HOOK", method, thread, logLevel.ordinal(), name, method2, line, String.format(msg, p));
        }

        // 检查配置
        if (ICConfigManager.shared().getContext() == null) {
            return ;
        }

        String name2 = name;
        Integer line2 = line;
        String method3 = method2;

        // The fixed index 4 is meant to skip the getStackTrace, log and logX frames and land on
        // the caller, so adding another call layer between the caller and log changes which frame
        // is reported.
        StackTraceElement[] trace  = Thread.currentThread().getStackTrace();
        if (trace != null && trace.length >= 5) {
            StackTraceElement trc = trace[4];
            String fname = trc.getFileName() == null ? "" : trc.getFileName();
            line2 = trc.getLineNumber();
            method3 = trc.getMethodName();
            // A missing file name yields an empty name; "ICScanRecord.java" becomes
            // "ICScanRecord".
            name2 = fname.replace(".java", "");
        }


        // msg and p go to ICLogger unformatted, unlike the hook path.
        ICLogger.Log(CATEGORY_NAME, method, thread, logLevel, name2, method3, line2, msg, p);
    }

    public static void logDebug(String method, String msg, Object... p) {
        String thread = Thread.currentThread().getName();

        log(method, thread, ICLogLevel.kLogLevelDebug, null, null, 0, msg, p);
    }

    public static void logError(String method, String msg, Object... p) {
        String thread = Thread.currentThread().getName();

        log(method, thread, ICLogLevel.kLogLevelError, null, null, 0, msg, p);
    }

    public static void logFatal(String method, String msg, Object... p) {
        String thread = Thread.currentThread().getName();

        log(method, thread, ICLogLevel.kLogLevelFatal, null, null, 0, msg, p);
    }

    public static void logInfo(String method, String msg, Object... p) {
        String thread = Thread.currentThread().getName();

        log(method, thread, ICLogLevel.kLogLevelInfo, null, null, 0, msg, p);
    }

    public static void logVerbose(String method, String msg, Object... p) {
        String thread = Thread.currentThread().getName();

        log(method, thread, ICLogLevel.kLogLevelVerbose, null, null, 0, msg, p);
    }

    public static void logWarn(String method, String msg, Object... p) {
        String thread = Thread.currentThread().getName();

        log(method, thread, ICLogLevel.kLogLevelWarn, null, null, 0, msg, p);
    }


    public static void setHook(ICLoggerHookDelegate delegate) {
        // Passing null stops hook delivery; the field is static, so one hook serves every caller
        // in the process.
        m_delegate = delegate;
    }
}
