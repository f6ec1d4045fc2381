// Stand-in for NetEase NIM signalling (com.netease.nimlib.sdk.avsignalling): its native code can't load on a desktop JVM; every
// channel request fails with code 415 (no connection to the NIM server); a control message goes to the other end of the
// channel, played by a test, which reads what it was sent (sentControls).
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SignallingService {
    /** A control message the app sent: the channel, the account it is for and its custom info. */
    public static final class Control {
        public final String channelId, accountId, customInfo;

        Control(String channelId, String accountId, String customInfo) {
            this.channelId = channelId;
            this.accountId = accountId;
            this.customInfo = customInfo;
        }
    }

    private final List<Control> sent = new CopyOnWriteArrayList<>();

    /** The control messages sent so far, oldest first. */
    public List<Control> sentControls() {
        // Returns a snapshot, so controls sent after this call do not appear in the returned list.
        return new ArrayList<>(sent);
    }

    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String extension) {
        return InvocationFuture.noConnection();
    }

    public InvocationFuture<ChannelFullInfo> join(String channelId, long selfUid, String customInfo, boolean offlineEnabled) {
        return InvocationFuture.noConnection();
    }

    public InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo) {
        return InvocationFuture.noConnection();
    }

    public InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo) {
        return InvocationFuture.noConnection();
    }

    public InvocationFuture<Void> invite(InviteParamBuilder param) {
        return InvocationFuture.noConnection();
    }

    public InvocationFuture<Void> cancelInvite(InviteParamBuilder param) {
        return InvocationFuture.noConnection();
    }

    public InvocationFuture<Void> rejectInvite(InviteParamBuilder param) {
        return InvocationFuture.noConnection();
    }

    public InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long selfUid) {
        return InvocationFuture.noConnection();
    }

    public InvocationFuture<Void> sendControl(String channelId, String accountId, String customInfo) {
        sent.add(new Control(channelId, accountId, customInfo));
        return InvocationFuture.done(null);
    }
}
