package com.galmenix.android.sdk.video;

/**
 * Ways a video call can end or be abandoned.
 */
public enum HangupType {
    CANCEL, // 取消拨打
    REFUSE, // 被呼叫方拒接
    HANGUP, // 挂断
    OTHER_HANGUP, // 对方挂断
    TIME_OUT, // 超时
    CALL_TIME_OUT, // 呼叫超时
    LOCAL_PHONE,
    FAIL,
    BUSY, // 占线
    CANCEL_LINE_UP, //取消排队
    RECALL,
}
