// Stand-in for NetEase NIM (com.netease.nimlib.sdk): its native code can't load on a desktop JVM; vendor push switch; the request fails with code 415.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * The enable argument is ignored.
 */
public class MixPushService {
    public InvocationFuture<Void> enable(boolean enable) {
        return InvocationFuture.noConnection();
    }
}
