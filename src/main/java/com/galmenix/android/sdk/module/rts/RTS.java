/*
 * Holds one listener, the manager of the screen in front, in a lazily created singleton, and
 * forwards parsed signalling events to it. onControl and onInvite turn the message body's JSON
 * into a Command or an RTSCustomInfo. They drop the event with a log line when no manager is
 * registered or parsing gave null. close forwards only when a manager is set. Screens call
 * setManager with true on entering and false on leaving.
 */
package com.galmenix.android.sdk.module.rts;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.galmenix.android.sdk.module.rts.entity.RTSCustomInfo;
import com.galmenix.android.sdk.module.rts.entity.RtsMessageBody;
import com.galmenix.android.sdk.module.rts.listener.OnRtsListener;
import com.orhanobut.logger.Logger;

/**
 * Routes the whiteboard signalling events to the manager of the screen in the foreground.
 */
public class RTS {
    public static RTS instance;
    public OnRtsListener manager;

    public static synchronized RTS getInstance() {
        if (instance == null) {
            instance = new RTS();
        }
        return instance;
    }

    /**
     * A screen in the foreground takes the events; one that leaves gives them up only if it still
     * holds them.
     */
    public synchronized void setManager(OnRtsListener manager, boolean isForeground) {
        if (isForeground) {
            this.manager = manager;
        } else if (this.manager == manager) {
            this.manager = null;
        }
    }

    public static void close() {
        OnRtsListener m = getInstance().manager;
        if (m != null) m.onClose();
    }

    public static void onControl(RtsMessageBody body) {
        OnRtsListener m = getInstance().manager;
        // Parsed even when no manager is set; a null result and a missing manager both drop the
        // event.
        Command command = body.toCommand();
        if (m != null && command != null) {
            m.onControl(command);
        } else {
            Logger.d("rts control dropped");
        }
    }

    public static void onInvite(RtsMessageBody body) {
        OnRtsListener m = getInstance().manager;
        RTSCustomInfo info = body.toCustomInfo();
        if (m != null && info != null) {
            m.onInvite(info);
        } else {
            Logger.d("rts invite dropped");
        }
    }
}
