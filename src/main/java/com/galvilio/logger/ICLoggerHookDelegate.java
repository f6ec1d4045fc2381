/*
 * A single callback; each hooked log line arrives with its source details and its text.
 */
package com.galvilio.logger;

/** Receives each log line ICLogger writes while hooks are enabled. */
public interface ICLoggerHookDelegate {
    void onReceiveHookLog(String module, String method, String thread, int level, String tag, String funcName, Integer line, String log);
}
