// Stand-in for NetEase NIM signalling (com.netease.nimlib.sdk.avsignalling): its native code can't load on a desktop JVM; channel types.
package com.netease.nimlib.sdk.avsignalling.constant;

public enum ChannelType {
    AUDIO, VIDEO, CUSTOM
}
