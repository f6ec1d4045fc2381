package com.galmenix.android.sdk.module.video;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;
import com.galmenix.android.sdk.module.video.rtc.OnRtcListener;
import com.galmenix.android.sdk.module.video.rtc.RTC;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHTips;

/**
 * The call screen: shows the calling widget for the doctor of the call (VideoBundle), enters the
 * call's room on the engine the screen gives (getRtc) and shows the doctor's video once the doctor
 * joins. A call that fails or ends says why and closes the screen.
 */
public abstract class VideoAct extends HHActivity implements OnRtcListener {
    public static final int STATUS_CALLING = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_END = 2;

    public final HHTips tips = new HHTips();
    public CallingView callingView;
    public CallViewModel callViewModel;
    public HHDoctorInfo doctorInfo;
    public String orderId;
    public String roomId;
    public int videoType;
    public int callStatus = STATUS_CALLING;
    public long connectedAt;

    public abstract RTC getRtc();

    public abstract View getRemoteView(String account);

    @Override
    public int getLayoutId() {
        return R.layout.hh_rtc_video_layout;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        callingView = findViewById(R.id.hh_video_calling);
        Bundle data = getIntent().getBundleExtra("hh_video_data");
        initData(data != null ? data : new Bundle());
        LocalState.getInstance().setCalling();
        RTC rtc = getRtc();
        rtc.setListener(this);
        rtc.getRender().setupViews(findViewById(R.id.hh_video_local), null, findViewById(R.id.hh_video_main));
        rtc.startCall(buildParam());
    }

    public void initData(Bundle bundle) {
        doctorInfo = (HHDoctorInfo) bundle.getSerializable(VideoBundle.DOCTOR);
        orderId = bundle.getString(VideoBundle.ORDER_ID);
        roomId = bundle.getString(VideoBundle.ROOM_ID, orderId);
        videoType = bundle.getInt(VideoBundle.TYPE, VideoBundle.VIDEO_TYPE_CALL);
        callViewModel = CallViewModel.create(this, doctorInfo, videoType, false);
        callViewModel.initWithBundle(bundle);
        callViewModel.setCallListener(new CallViewModel.OnCallListener() {
            @Override
            public void onAccept() {
                callStatus = STATUS_CONNECTED;
                callingView.setVisibility(View.GONE);
            }

            @Override
            public void onRefuse() {
                endCall();
            }

            @Override
            public void onCancel(String log) {
                endCall();
            }

            @Override
            public void onChangeDoctor() {
                endCall();
            }
        });
        callingView.showWidget(callViewModel);
    }

    public final CallRtcParam buildParam() {
        CallRtcParam param = new CallRtcParam();
        param.roomId = roomId;
        HHUser user = Caches.getUser(this);
        if (user != null) {
            param.userId = String.valueOf(user.uuid);
            param.userSig = user.tencentUserSign;
        }
        return param;
    }

    /** The doctor's video started or stopped. */
    public void onLoadRtcRemote(boolean isStart) {
        if (isStart && doctorInfo != null && doctorInfo.login != null) {
            FrameLayout main = findViewById(R.id.hh_video_main);
            View remote = getRemoteView(String.valueOf(doctorInfo.login.uuid));
            if (remote != null) {
                main.removeAllViews();
                main.addView(remote);
            }
        }
    }

    public final void endCall() {
        if (callStatus == STATUS_END) return;
        callStatus = STATUS_END;
        getRtc().leaveRoom();
        LocalState.getInstance().setIdle();
        finish();
    }

    @Override
    public void onStatusText(String txt) {
        if (callViewModel != null) callViewModel.updateTip(txt);
    }

    @Override
    public void onDoctorInfo(HHDoctorInfo info) {
        doctorInfo = info;
    }

    @Override
    public void onCallConnected() {
        callStatus = STATUS_CONNECTED;
        connectedAt = System.currentTimeMillis();
        callingView.setVisibility(View.GONE);
    }

    @Override
    public void onRemoteUserId(String uid) {
    }

    @Override
    public int getCallStatus() {
        return callStatus;
    }

    @Override
    public boolean isRemoteVideoMuted() {
        return false;
    }

    @Override
    public HHDoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void onRoomJoined(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void onMicStateChanged(boolean open) {
    }

    @Override
    public void onSnapshot(Bitmap bitmap) {
    }

    @Override
    public void onCallDuration(long duration) {
    }

    /** The call could not go on (the engine failed or the doctor left): says so and closes. */
    @Override
    public void onCallEnd() {
        if (callStatus == STATUS_END) return;
        tips.showToastMessage(this, getString(R.string.hh_av_broke));
        endCall();
    }

    @Override
    public boolean isCallStarted() {
        return callStatus == STATUS_CONNECTED;
    }

    @Override
    public void onCameraSwitched() {
    }

    @Override
    public void onCameraMuted(boolean mute) {
    }

    @Override
    public void onDestroy() {
        if (callViewModel != null) callViewModel.onDestroy();
        getRtc().release();
        super.onDestroy();
    }
}
