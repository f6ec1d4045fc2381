/*
 * Base activity for a one-to-one video call. initViews reads the "hh_video_data" bundle, or an
 * empty one if it is absent, and builds the VideoViewModel in initData. initData binds the view
 * model to the subclass's RTC, which must be a TRTC. Only then are the local and main containers
 * bound and the call started, so the view model exists before binding. The view model calls back
 * through OnVideoListener, and onDestroy removes the listeners before destroying it.
 */
package com.galmenix.android.sdk.module.video;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.video.rtc.RTC;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.video.chat.TRTC;

/**
 * The call screen: hosts the call's VideoViewModel, which reads the call (VideoBundle), enters its
 * room on the engine the screen gives (getRtc) and tells the screen what to show: the calling
 * widget for the doctor while calling, the doctor's video once the doctor joins. A call that fails
 * or ends says why (the view model) and closes the screen.
 */
public abstract class VideoAct extends HHActivity implements VideoViewModel.OnVideoListener {
    public CallingView callingView;
    public VideoViewModel viewModel;

    /**
     * The result is cast to TRTC in initData, so another RTC type throws ClassCastException when
     * the screen starts.
     */
    public abstract RTC getRtc();

    /**
     * Receives the doctor's login uuid as a string; a null return leaves the main container
     * unchanged.
     */
    public abstract View getRemoteView(String account);

    @Override
    public int getLayoutId() {
        return R.layout.hh_rtc_video_layout;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        callingView = findViewById(R.id.hh_video_calling);
        Bundle data = getIntent().getBundleExtra("hh_video_data");
        // A missing extra becomes an empty bundle, so parsing runs on defaults instead of on null.
        initData(data != null ? data : new Bundle());
        // This screen passes null for the third container.
        viewModel.bindVideoContainers(findViewById(R.id.hh_video_local), findViewById(R.id.hh_video_main), null);
        viewModel.startCall();
    }

    public void initData(Bundle bundle) {
        viewModel = new VideoViewModel(this);
        viewModel.bindRtc((TRTC) getRtc());
        viewModel.addListener(this);
        // The same bundle feeds both the video view model and its call view model.
        viewModel.parseBundle(bundle);
        viewModel.getCallViewModel().initWithBundle(bundle);
    }

    /** The doctor's video started or stopped. */
    public void onLoadRtcRemote(boolean isStart) {
        HHDoctorInfo doctorInfo = viewModel.getDoctorInfo();
        // Only a start with a known doctor login swaps the view; a stop leaves the current view in
        // place.
        if (isStart && doctorInfo != null && doctorInfo.login != null) {
            FrameLayout main = findViewById(R.id.hh_video_main);
            View remote = getRemoteView(String.valueOf(doctorInfo.login.uuid));
            if (remote != null) {
                // Old content is removed first, so the container holds only the doctor's view.
                main.removeAllViews();
                main.addView(remote);
            }
        }
    }

    @Override
    public void onUpdateCallUI() {
        // Shows the calling widget and refreshes it from the call view model's current state on
        // each update.
        callingView.setVisibility(View.VISIBLE);
        callingView.showWidget(viewModel.getCallViewModel());
    }

    /** Connected: the calling widget gives way to the doctor's video. */
    @Override
    public void onUpdateChatUI() {
        callingView.setVisibility(View.GONE);
    }

    @Override
    public void onCallEnd() {
        // Ending the call closes the screen; onDestroy then tears down the view model.
        finish();
    }

    @Override
    public void onVideoReady() {
    }

    /* The chat's controls (photos, real name, remote loading) belong to the group call's screen. */

    @Override
    public void onTakePhoto(Bitmap bitmap) {
    }

    @Override
    public void showRemoteLoading(boolean enable) {
    }

    @Override
    public void showUploadList() {
    }

    @Override
    public void onPickPhoto() {
    }

    @Override
    public void showRealNameTips(boolean enable) {
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before destroy, so nothing destroy reports reaches this screen.
        viewModel.removeListeners();
        viewModel.destroy();
        super.onDestroy();
    }
}
