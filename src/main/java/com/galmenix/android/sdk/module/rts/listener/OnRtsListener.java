/*
 * Implemented by the single manager RTS holds at a time. RTS calls onInvite and onControl only
 * with non-null parsed values, and onClose whenever a manager is set.
 */
package com.galmenix.android.sdk.module.rts.listener;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.galmenix.android.sdk.module.rts.entity.RTSCustomInfo;

/**
 * What the whiteboard signalling (RTS) hands to the screen's manager: a doctor's invite, each
 * drawing command and the end of the session.
 */
public interface OnRtsListener {
    void onInvite(RTSCustomInfo info);

    void onControl(Command command);

    void onClose();
}
