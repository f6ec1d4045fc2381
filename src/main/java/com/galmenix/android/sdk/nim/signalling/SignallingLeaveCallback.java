/*
 * Result callback for a leave request that only logs the outcome: success, the failure code, or
 * the exception's message. It never rethrows or notifies anyone, so callers get nothing back from
 * it.
 */
package com.galmenix.android.sdk.nim.signalling;

import com.netease.nimlib.sdk.RequestCallback;
import com.orhanobut.logger.Logger;

public final class SignallingLeaveCallback implements RequestCallback<Void> {
    @Override
    public void onSuccess(Void aVoid) {
        Logger.d("rts send leave success");
    }

    @Override
    public void onFailed(int i) {
        Logger.d("rts send leave onFailed  code --->" + i);
    }

    @Override
    public void onException(Throwable throwable) {
        Logger.d("rts send leave onFailed  exception --->" + throwable.getMessage());
    }
}
