/*
 * Thin logging facade in which only the three error overloads write anything, through android
 * Log.e at error level, and only while the shared enabled flag is true; the debug and info
 * overloads write no output at all.
 */
package com.evvelor.v2.utils;

import android.util.Log;

public class Logger {

    /**
     * Public and static, so one assignment anywhere switches error logging off for every caller at
     * once.
     */
    public static boolean enabled = true;
    public static void debug(Class type,String msg){
        // The class name is read and then discarded; msg is never written.
        if (enabled) type.getSimpleName();
    }
    public static <T> void debug(T object,String msg){
        if (enabled) object.getClass();
    }
    public static void debug(String tag,String msg){
    }
    public static void error(Class type,String msg){
        if (enabled) Log.e(type.getSimpleName(),msg);
    }
    public static void error(Class type,String msg,Throwable t){
        if (enabled) Log.e(type.getSimpleName(),msg,t);
    }
    public static void error(String tag,String msg){
        if (enabled) Log.e(tag,msg);
    }
    public static void info(String tag,String msg){
    }
    public static <T> void info(T object,String msg){
        if (enabled) object.getClass();
    }
}
