// Stand-in for Tencent IM (com.tencent.imsdk.v2): a message as built locally (createCustomMessage).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    private int elemType = V2TIM_ELEM_TYPE_NONE;
    private V2TIMCustomElem customElem;
    private String userID;
    private String cloudCustomData;
    private boolean read;
    private final long timestamp = System.currentTimeMillis() / 1000L;

    public int getElemType() { return elemType; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    void setCustomElem(V2TIMCustomElem elem) { customElem = elem; elemType = V2TIM_ELEM_TYPE_CUSTOM; }
    public String getUserID() { return userID; }
    void setUserID(String userID) { this.userID = userID; }
    public String getCloudCustomData() { return cloudCustomData; }
    public void setCloudCustomData(String data) { cloudCustomData = data; }
    /**
     * Always false in this stub, since nothing sets read, while the SDK reports whether the
     * message has been read.
     */
    public boolean isRead() { return read; }
    public long getTimestamp() { return timestamp; }
}
