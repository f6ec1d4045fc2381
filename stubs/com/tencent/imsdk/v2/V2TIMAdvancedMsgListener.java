// Stand-in for Tencent IM (com.tencent.imsdk.v2): incoming message listener.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
