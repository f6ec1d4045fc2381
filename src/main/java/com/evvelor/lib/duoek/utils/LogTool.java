/*
 * Static logging hook whose empty body ignores every message it receives.
 */
package com.evvelor.lib.duoek.utils;

public class LogTool {
    public static void log(final String msg) {
    }
}
