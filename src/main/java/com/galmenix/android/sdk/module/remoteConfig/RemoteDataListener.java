/*
 * The one callback that both the success path and the failure path of RemoteData.fetch call.
 */
package com.galmenix.android.sdk.module.remoteConfig;

/**
 * Told when a fetch of the remote config has ended, whether it succeeded or not.
 */
public interface RemoteDataListener {
    void onLoaded();
}
