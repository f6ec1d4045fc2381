/*
 * Callbacks MultiRtc raises into its owner: volume updates, camera commands, users entering and
 * leaving, remote video and the end of the call.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;

public interface MultiRtcListener {
    void onVolumeUpdate(ArrayList<TRTCCloudDef.TRTCVolumeInfo> infos);

    void onEnterCamera(String userId);

    void onCameraExit(String userId, boolean changeFrame);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onRtcClosed();

    void onRemoteVideo(boolean available);
}
