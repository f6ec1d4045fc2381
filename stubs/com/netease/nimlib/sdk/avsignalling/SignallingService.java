// Stand-in for NetEase NIM signalling (com.netease.nimlib.sdk.avsignalling): its native code can't load on a desktop JVM; every request fails with code 415 (no connection to the NIM server).
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

public class SignallingService {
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
        return InvocationFuture.noConnection();
    }
}
