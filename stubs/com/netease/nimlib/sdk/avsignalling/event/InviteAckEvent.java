// Stand-in for NetEase NIM signalling (com.netease.nimlib.sdk.avsignalling): its native code can't load on a desktop JVM; another client of the same account answered an invitation.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class InviteAckEvent extends ChannelCommonEvent {
    private final String requestId;

    public InviteAckEvent(ChannelBaseInfo info, String from, String requestId, String customInfo, SignallingEventType type) {
        super(info, from, customInfo, type);
        this.requestId = requestId;
    }

    public String getRequestId() { return requestId; }
}
