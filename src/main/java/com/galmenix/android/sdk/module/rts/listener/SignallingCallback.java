/*
 * The outgoing side of the signalling, the reverse of the events RtsMessageBody carries in.
 */
package com.galmenix.android.sdk.module.rts.listener;

/**
 * Sends the whiteboard's answers on the signalling channel: joining the doctor's channel and
 * leaving it, each with the session's custom info as JSON.
 */
public interface SignallingCallback {
    void doJoin(String channelId, String customInfo);

    void leave(String channelId, String customInfo);
}
