package cn.galvilio.icdevicemanager.common;

/** Receives each SDK log line, set through ICLoggerHandler.setHook. */
public interface ICLoggerHookDelegate {
    void onReceiveHookLog(String module, String method, String thread, int level, String name, String funcName, Integer line, String log);
}
