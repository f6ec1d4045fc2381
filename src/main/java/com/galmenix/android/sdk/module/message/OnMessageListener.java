package com.galmenix.android.sdk.module.message;

/**
 * Receives a parsed command together with its raw text. The return value reports whether the
 * message was handled.
 */
public interface OnMessageListener {
    /**
     * 接收到消息
     *
     * @param body 命令
     *
     * @return 是否已解析
     */
    boolean onMessage(Body body, String rawMessage);
}
