// Stand-in for NetEase NIM signalling (com.netease.nimlib.sdk.avsignalling): its native code can't load on a desktop JVM; invitation parameters.
package com.netease.nimlib.sdk.avsignalling.builder;

import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

public class InviteParamBuilder {
    private final String channelId;
    private final String account;
    private final String requestId;
    private boolean offlineEnabled;
    private String customInfo;
    private SignallingPushConfig pushConfig;

    public InviteParamBuilder(String channelId, String account, String requestId) {
        this.channelId = channelId;
        this.account = account;
        this.requestId = requestId;
    }

    public InviteParamBuilder offlineEnabled(boolean enabled) { offlineEnabled = enabled; return this; }
    public InviteParamBuilder customInfo(String info) { customInfo = info; return this; }
    public InviteParamBuilder pushConfig(SignallingPushConfig config) { pushConfig = config; return this; }
    public String getChannelId() { return channelId; }
    public String getAccount() { return account; }
    public String getRequestId() { return requestId; }
    public boolean isOfflineEnabled() { return offlineEnabled; }
    public String getCustomInfo() { return customInfo; }
    public SignallingPushConfig getPushConfig() { return pushConfig; }
}
