/*
 * Finds the name of the current process and checks whether it is the app's main process. The name
 * comes from the process's cmdline file, falling back to ActivityManager only when reading that
 * file throws. isCachedValueEqual separately compares a value against the uuid held by Caches.
 */
package com.galmenix.android.sdk.lego.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.Caches;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;

public final class SdkUtils {
    public static String readProcessCmdline() {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // read returns 0 at the first NUL separator and -1 at end of file, so only the first
            // argument, the process name, is kept; ISO-8859-1 maps each byte to one char.
            while ((c = in.read()) > 0) {
                processName.append((char) c);
            }
            // An empty file yields an empty string rather than null, so only an exception sends
            // getProcessName to the fallback.
            return processName.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getProcessName(Context context) {
        final String processName = readProcessCmdline();
        return processName != null ? processName : getProcessNameFromActivityManager(context);
    }

    public static String getProcessNameFromActivityManager(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return null;
        // Retries until the running process list contains this process
        while (true) {
            List l = am.getRunningAppProcesses();
            if (l != null) {
                Iterator i = l.iterator();
                while (i.hasNext()) {
                    ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i.next();
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            // Blocks the calling thread in 100 ms steps; an interrupt is printed and the loop goes
            // on.
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) return false;
        final String processName = getProcessName(context);
        final String pkgName = context.getApplicationContext().getPackageName();
        // A secondary process named like com.app:remote differs from com.app, so it returns false.
        return pkgName.equals(processName);
    }

    public static boolean isCachedValueEqual(Context context, String value) {
        // TextUtils.equals is null-safe, and two nulls count as equal.
        return TextUtils.equals(value, Caches.getUuid(context));
    }
}
