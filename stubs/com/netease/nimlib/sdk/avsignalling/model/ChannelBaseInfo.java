// Stand-in for NetEase NIM signalling (com.netease.nimlib.sdk.avsignalling): its native code can't load on a desktop JVM; channel description.
package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import java.io.Serializable;

public class ChannelBaseInfo implements Serializable {
    private final String channelId;
    private final String channelName;
    private final ChannelType type;

    public ChannelBaseInfo(String channelId, String channelName, ChannelType type) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.type = type;
    }

    public String getChannelId() { return channelId; }
    public String getChannelName() { return channelName; }
    public ChannelType getType() { return type; }
}
