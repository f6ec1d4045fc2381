/*
 * Keeps the call type and member id across activity recreation: the constructor reads them from a
 * saved Bundle, writeToBundle stores them under the same keys, and createConfig turns them into a
 * call configuration.
 */
package com.galmenix.android.sdk.module.video.viewModel;

import android.os.Bundle;

import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.data.CallDC;

final class CallParamCache {

    /**
     * With a null bundle, callType falls back to the CallType.all code and memberId stays 0; a
     * bundle without the member key also yields 0.
     */
    public CallParamCache(Bundle bundle) {
        callType = CallType.all.getCode();
        if (bundle != null) {
            callType = bundle.getInt("hh_video_call_type", CallType.all.getCode());
            memberId = bundle.getLong("hh_video_member_id");
        }
    }

    public CallDC.CallConfig createConfig(int otherCallType) {
        CallDC.CallConfig config;
        // A positive member id picks the per-member config with an empty second argument; zero or
        // negative falls back to a config built from the cached call type.
        if (memberId > 0) {
            config = CallDC.create(memberId, "", otherCallType);
        } else {
            config = CallDC.createForType(callType, otherCallType);
        }
        return config;
    }

    public int callType;
    public long memberId;

    public void writeToBundle(Bundle bundle) {
        if (bundle != null) {
            bundle.putLong("hh_video_member_id",memberId);
            bundle.putInt("hh_video_call_type",callType);
        }
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }
}
