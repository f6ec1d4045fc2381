/*
 * Wraps one raw signalling event and parses its JSON on demand, with a new Gson each call. RTS
 * calls toCustomInfo for invites and toCommand for drawing commands. Both return null instead of
 * throwing, so RTS can drop the event.
 */
package com.galmenix.android.sdk.module.rts.entity;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

/**
 * A whiteboard signalling event: its custom info (JSON) and the channel it came on.
 */
public class RtsMessageBody {
    public final String customInfo;
    public final String channelId;

    public RtsMessageBody(String customInfo, String channelId) {
        this.customInfo = customInfo;
        this.channelId = channelId;
    }

    /** The invite's info with its channel; null when the custom info is not JSON. */
    public RTSCustomInfo toCustomInfo() {
        try {
            RTSCustomInfo info = new Gson().fromJson(customInfo, RTSCustomInfo.class);
            // Gson gives null for null input, hence the guard before the channel is set.
            if (info != null) info.channelId = channelId;
            return info;
        } catch (Exception e) {
            Logger.d(e.getMessage());
            return null;
        }
    }

    /** The drawing command; null when the custom info is not JSON. */
    public Command toCommand() {
        try {
            // A null result, from null input or a JSON null, is treated by RTS the same as a parse
            // failure.
            return new Gson().fromJson(customInfo, Command.class);
        } catch (Exception e) {
            Logger.d(e.getMessage());
            return null;
        }
    }
}
