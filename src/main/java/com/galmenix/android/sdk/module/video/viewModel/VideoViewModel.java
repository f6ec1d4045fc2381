/*
 * Holds one video call's state and moves it through three statuses. startCall sets calling,
 * onCallConnected (from the engine or from the accept button) sets connected, and endCall sets
 * ended; every closing path reaches endCall through onClose. The TRTC engine reports through
 * rtcEvents, the chat's buttons through the OnChatListener methods, and the calling view through
 * the listener set in getCallViewModel. Each of these changes callStatus and then asks the single
 * OnVideoListener to redraw. saveState and restoreState carry the call across a recreated screen.
 * bindRtc must come before startCall and before the views are bound.
 */
package com.galmenix.android.sdk.module.video.viewModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.module.video.VideoBundle;
import com.galmenix.android.sdk.module.video.data.entity.CallRtcParam;
import com.galmenix.android.sdk.module.video.rtc.OnRtcListener;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;
import com.galmenix.android.sdk.module.video.viewModel.chat.MobileChatVM;
import com.galmenix.android.sdk.module.video.viewModel.chat.TVChatVM;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.video.chat.TRTC;
import com.orhanobut.logger.Logger;


/**
 * The state of a video call behind its screen: the doctor and order of the call, the calling and
 * chat models the screen shows, and the engine (bindRtc) whose room events come back here. The
 * screen hears of the call's steps through OnVideoListener.
 */
public class VideoViewModel implements ChatViewModel.OnChatListener {

    /** What the call asks of its screen. */
    public interface OnVideoListener {
        void onVideoReady();

        void onUpdateCallUI();

        void onTakePhoto(Bitmap bitmap);

        void onUpdateChatUI();

        void onCallEnd();

        void showRemoteLoading(boolean enable);

        void showUploadList();

        void onPickPhoto();

        void showRealNameTips(boolean enable);

        /** The calling view (true) or the chat (false). */
        default void showCalling(boolean show) {
            // Routes to the two update callbacks, so a screen that implements only those gets
            // showCalling without extra code.
            if (show) onUpdateCallUI();
            else onUpdateChatUI();
        }

        /** Another doctor took the call over: the calling view shows the new doctor. */
        default void onTransfer() {
            onUpdateCallUI();
        }
    }

    /**
     * The values callStatus takes. The guards in onCallConnected, endCall and onCallEnd make each
     * transition run only once.
     */
    public static final int STATUS_CALLING = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_END = 2;
    /**
     * Key of the nested Bundle that saveState writes and restoreState reads.
     */
    static final String STATE = "hh.video.state";

    public final Context context;
    public final HHTips tips = new HHTips();
    public OnVideoListener videoListener;
    public TRTC rtc;
    public HHDoctorInfo doctorInfo;
    public String orderId;
    public String roomId;
    public long patientUuid;
    public int videoType;
    /** The family member was invited to listen in. */
    public boolean invited;
    public boolean active;
    /**
     * Set only by restoreState; it tells isRestored callers that the fields came from a saved
     * state.
     */
    public boolean restored;
    public int callStatus = STATUS_CALLING;
    /**
     * Wall-clock milliseconds of the connection, and 0 until then; getChatDuration counts from it.
     */
    public long connectedAt;
    public CallViewModel callViewModel;
    public ChatViewModel chatViewModel;
    public MRecordInfo record;

    public VideoViewModel(Context context) {
        this.context = context;
    }

    public void bindRtc(TRTC rtc) {
        this.rtc = rtc;
        // The engine's listener is the shared rtcEvents object, which lets the engine read the
        // status, the doctor and the room from this model.
        rtc.setListener(rtcEvents);
    }

    public void addListener(OnVideoListener listener) {
        videoListener = listener;
    }

    public void clearListener() {
        videoListener = null;
    }

    /**
     * Detaches the screen and the child models' listeners without destroying anything or ending
     * the call.
     */
    public void removeListeners() {
        clearListener();
        if (callViewModel != null) callViewModel.clearListener();
        if (chatViewModel != null) chatViewModel.chatListener = null;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isRestored() {
        return restored;
    }

    /** Reads the call from the "hh_video_data" bundle that opened the screen (VideoBundle). */
    public void parseBundle(Bundle bundle) {
        // A null bundle is read as empty, so every field takes its default: orderId null,
        // patientUuid 0 and videoType VIDEO_TYPE_CALL.
        if (bundle == null) bundle = new Bundle();
        doctorInfo = (HHDoctorInfo) bundle.getSerializable(VideoBundle.DOCTOR);
        orderId = bundle.getString(VideoBundle.ORDER_ID);
        // The room id falls back to the order id; a bundle with only ORDER_ID "A1" gives roomId
        // "A1".
        roomId = bundle.getString(VideoBundle.ROOM_ID, orderId);
        patientUuid = bundle.getLong(VideoBundle.PATIENT);
        videoType = bundle.getInt(VideoBundle.TYPE, VideoBundle.VIDEO_TYPE_CALL);
        restoreHearer(bundle);
    }

    /** The member who listens in: a call of one doctor and the user has none (a group call's model reads it). */
    public void restoreHearer(Bundle bundle) {
    }

    /**
     * Writes the keys parseBundle reads, plus the live status fields, into one nested bundle under
     * STATE, so restoreState can reuse parseBundle. The engine adds its own keys to the same
     * bundle.
     */
    public void saveState(Bundle out) {
        Bundle state = new Bundle();
        state.putSerializable(VideoBundle.DOCTOR, doctorInfo);
        state.putString(VideoBundle.ORDER_ID, orderId);
        state.putString(VideoBundle.ROOM_ID, roomId);
        state.putLong(VideoBundle.PATIENT, patientUuid);
        state.putInt(VideoBundle.TYPE, videoType);
        state.putBoolean("invited", invited);
        state.putInt("status", callStatus);
        state.putLong("connectedAt", connectedAt);
        if (rtc != null) rtc.saveState(state);
        out.putBundle(STATE, state);
    }

    /**
     * Does nothing when the nested bundle is absent. Otherwise it reads back the call fields, then
     * the status and connection time, then the engine's state. rtc must already be bound, or the
     * engine part is skipped.
     */
    public void restoreState(Bundle saved) {
        Bundle state = saved.getBundle(STATE);
        if (state == null) return;
        parseBundle(state);
        invited = state.getBoolean("invited");
        callStatus = state.getInt("status");
        connectedAt = state.getLong("connectedAt");
        if (rtc != null) rtc.restoreState(state);
        restored = true;
    }

    /** After the system recreated the screen: the views show the call as it was. */
    public void resumeFromState() {
        // Resumes the engine first and then redraws by callStatus.
        onResumeFromCache();
        refreshViews();
    }

    public void onResumeFromCache() {
        if (rtc != null && rtc.isJoined()) rtc.onResume();
    }

    /**
     * There are three cases. An ended call just closes the screen. A joined engine resumes and
     * redraws. Anything else, such as a fresh screen, enters the room from scratch.
     */
    public void resumeCall() {
        if (callStatus == STATUS_END) {
            onClose();
        } else if (rtc != null && rtc.isJoined()) {
            rtc.onResume();
            refreshViews();
        } else {
            startCall();
        }
    }

    /** Shows the calling view and enters the call's room. */
    public void startCall() {
        // The status and the device-wide LocalState are set before the engine starts, so events
        // that arrive during joining see a calling state.
        callStatus = STATUS_CALLING;
        LocalState.getInstance().setCalling();
        if (videoListener != null) videoListener.onUpdateCallUI();
        CallRtcParam param = new CallRtcParam();
        param.roomId = roomId;
        HHUser user = Caches.getUser(context);
        // Without a cached user, the parameters carry only the room id, and userId and userSig
        // stay null.
        if (user != null) {
            param.userId = String.valueOf(user.uuid);
            param.userSig = user.tencentUserSign;
        }
        // rtc must already be bound through bindRtc.
        rtc.startCall(param);
    }

    /** Leaves the room once; the device is free for the next call. */
    public void endCall() {
        // The guard makes endCall idempotent. A second close from the engine, the chat or the
        // calling view neither stops the engine again nor touches LocalState.
        if (callStatus == STATUS_END) return;
        callStatus = STATUS_END;
        if (rtc != null) rtc.stopCall("end call");
        LocalState.getInstance().setIdle();
    }

    /** The call is over: it ends and the screen closes. */
    public void onClose() {
        // The call ends before the screen hears onCallEnd, so the status is already STATUS_END
        // when the screen reacts.
        endCall();
        if (videoListener != null) videoListener.onCallEnd();
    }

    /**
     * Frees the child models and the engine. It neither ends the call nor resets LocalState; in
     * this class only endCall sets LocalState back to idle.
     */
    public void destroy() {
        if (callViewModel != null) callViewModel.onDestroy();
        if (chatViewModel != null) chatViewModel.destroy();
        if (rtc != null) rtc.release();
    }

    /** The engine's views: the local preview, the doctor's video and the members' small videos. */
    public void bindVideoContainers(FrameLayout local, FrameLayout remote, VideoContainerView container) {
        // Needs bindRtc first. The middle view slot is passed as null.
        rtc.getRender().setupViews(local, null, remote);
        rtc.getRender().attachContainer(container);
    }

    public HHDoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public void updateDoctor(HHDoctorInfo doctor) {
        doctorInfo = doctor;
    }

    /** A new doctor: the calling view is built again for that doctor. */
    public void onDoctorChanged() {
        // Dropping the calling model makes the next getCallViewModel build a fresh one from the
        // current doctorInfo.
        if (callViewModel != null) callViewModel.onDestroy();
        callViewModel = null;
        refreshViews();
    }

    public void onDoctorTransfer(HHDoctorInfo doctor, String orderId) {
        updateDoctor(doctor);
        // A transfer may bring a new order id, while roomId is kept.
        this.orderId = orderId;
        onDoctorChanged();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Builds a new Call from the current fields on each call. The doctor object is shared with
     * this model, not copied.
     */
    public Call getCallInfo() {
        Call call = new Call();
        call.orderId = orderId;
        call.roomId = roomId;
        call.realPatientUuid = patientUuid;
        call.doctor = doctorInfo;
        return call;
    }

    public CallViewModel getCallViewModel() {
        if (callViewModel == null) {
            // Built lazily from the doctor known at first use; onDoctorChanged is the way to
            // rebuild it for another doctor.
            callViewModel = CallViewModel.create(context, doctorInfo, videoType, false);
            callViewModel.setCallListener(new CallViewModel.OnCallListener() {
                @Override
                public void onAccept() {
                    onCallConnected();
                }

                @Override
                public void onRefuse() {
                    // Refusing tells the other side through the engine before closing. Cancel and
                    // change of doctor close without sending a message.
                    if (rtc != null) rtc.sendRejectMessage(true);
                    onClose();
                }

                @Override
                public void onCancel(String log) {
                    onClose();
                }

                @Override
                public void onChangeDoctor() {
                    onClose();
                }
            });
        }
        return callViewModel;
    }

    public ChatViewModel getChatViewModel() {
        if (chatViewModel == null) {
            // TV and sound devices get TVChatVM, and all others get MobileChatVM. The choice is
            // made once per model.
            chatViewModel = HHConfig.isSoundOrTvDevice() ? new TVChatVM(context) : new MobileChatVM(context);
            chatViewModel.chatListener = this;
        }
        return chatViewModel;
    }

    /** The calling view while calling, else the chat. */
    public void refreshViews() {
        // Without a screen nothing is redrawn. Any status other than connected, including ended,
        // shows the calling view.
        if (videoListener == null) return;
        if (callStatus == STATUS_CONNECTED) videoListener.onUpdateChatUI();
        else videoListener.onUpdateCallUI();
    }

    public void onSuspend() {
        if (callViewModel != null) callViewModel.onPause();
    }

    public void suspendChat() {
        if (chatViewModel != null) chatViewModel.hideControls();
    }

    public void onChatRefresh() {
        getChatViewModel().refresh();
    }

    /** The screen went to the floating window (not visible) or came back. */
    public void onVisibilityChanged(boolean visible) {
        // The render is muted while the screen is not visible and unmuted when it returns.
        if (rtc != null) rtc.render.setMuted(!visible);
    }

    public void onFocusChanged(boolean focus) {
        if (focus) refreshViews();
    }

    public void onChannelConnect() {
    }

    public void onCameraResult() {
        if (rtc != null) rtc.onExitCamera();
    }

    /**
     * A denied permission ends the call at once, after the toast.
     */
    public void onPermissionDenied() {
        tips.showToastMessage(context, context.getString(R.string.hh_permission_tips));
        onClose();
    }

    public void onRtsStart() {
        getChatViewModel().hideControls();
    }

    public void onRtsClose() {
        getChatViewModel().showController();
    }

    public void updateRecord(MRecordInfo record) {
        this.record = record;
        getChatViewModel().bindRecord(record);
    }

    /** Whether the user may add photos to the record during the call. */
    public void updatePhotoWays(boolean enable) {
        // hideUpload is the inverse of enable, so enable false hides the upload.
        getChatViewModel().hideUpload = !enable;
    }

    /* the engine's events */

    /**
     * The engine's room events (a group call's engine takes a listener of its own under the same
     * name, so the model answers the engine through this object).
     */
    public final OnRtcListener rtcEvents = new OnRtcListener() {
        @Override
        public void onStatusText(String txt) {
            // Status text reaches the calling view only once that view has been built.
            if (callViewModel != null) callViewModel.updateTip(txt);
        }

        @Override
        public void onDoctorInfo(HHDoctorInfo info) {
            updateDoctor(info);
        }

        @Override
        public void onCallConnected() {
            // Qualified call to the outer method. This anonymous class's own onCallConnected would
            // otherwise shadow it and recurse.
            VideoViewModel.this.onCallConnected();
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
        public void onRoomJoined(String id) {
            // The engine's joined room id replaces the one from the bundle, so a later saveState
            // stores it.
            roomId = id;
            onChannelConnect();
        }

        @Override
        public void onMicStateChanged(boolean open) {
            if (chatViewModel != null) chatViewModel.setMicEnabled(open);
        }

        @Override
        public void onSnapshot(Bitmap bitmap) {
            if (videoListener != null) videoListener.onTakePhoto(bitmap);
        }

        @Override
        public void onCallDuration(long duration) {
        }

        @Override
        public void onCallEnd() {
            // Calls the outer onCallEnd, not this one, which would call itself.
            VideoViewModel.this.onCallEnd();
        }

        @Override
        public boolean isCallStarted() {
            // The engine counts the call as started only once it is connected.
            return callStatus == STATUS_CONNECTED;
        }

        @Override
        public void onCameraSwitched() {
        }

        @Override
        public void onCameraMuted(boolean mute) {
            // A muted remote camera brings up the state text over the doctor's video.
            if (chatViewModel != null) chatViewModel.setRemoteVideoVisible(!mute);
        }
    };

    public void onCallConnected() {
        // Runs once, because both the engine's event and the accept button lead here.
        if (callStatus == STATUS_CONNECTED) return;
        callStatus = STATUS_CONNECTED;
        // Feeds getChatDuration. For example, connected at 1,000,000 ms and asked at 1,065,000 ms
        // gives 65,000 ms.
        connectedAt = System.currentTimeMillis();
        if (videoListener != null) {
            videoListener.onUpdateChatUI();
            videoListener.onVideoReady();
        }
    }

    /** The call could not go on (the engine failed or the doctor left): says so and closes. */
    public void onCallEnd() {
        // An already ended call, such as one the user closed, shows no broken-call toast when the
        // engine reports its end afterwards.
        if (callStatus == STATUS_END) return;
        tips.showToastMessage(context, context.getString(R.string.hh_av_broke));
        onClose();
    }

    /* the chat's controls */

    @Override
    public int getVideoSource() {
        return videoType;
    }

    @Override
    public boolean isChatting() {
        return callStatus == STATUS_CONNECTED;
    }

    @Override
    public long getChatDuration() {
        // Returns 0 before the connection. connectedAt is restored across a recreated screen, so
        // the duration keeps counting from the first connection.
        return connectedAt > 0 ? System.currentTimeMillis() - connectedAt : 0;
    }

    @Override
    public void onHangup() {
        onClose();
    }

    @Override
    public void onChangeDoctor() {
        onClose();
    }

    @Override
    public void onFinishChat() {
        onClose();
    }

    @Override
    public void onUpload() {
        if (videoListener != null) videoListener.onPickPhoto();
    }

    @Override
    public void onRealName(boolean fromCall) {
        if (videoListener != null) videoListener.showRealNameTips(true);
    }

    @Override
    public void onSwitchCamera() {
        // Needs a bound engine, because the switch goes straight to its trtcCloud.
        rtc.trtcCloud.switchCamera();
    }

    /** The chat's camera view takes the photo: the preview lets go of the camera until it is back. */
    @Override
    public void onTakePhoto() {
        // The preview gives up the camera before the camera view is shown. onCameraResult hands
        // the camera back through the engine's onExitCamera.
        rtc.stopPreview();
        HHCustomCameraView cameraView = getChatViewModel().getCameraView();
        if (cameraView != null) cameraView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSwitchFlash(boolean open) {
        try {
            // Turns the torch of the first camera id on or off. Any exception, such as no camera
            // or no torch, is logged and reported to the chat as false.
            CameraManager manager = context.getSystemService(CameraManager.class);
            manager.setTorchMode(manager.getCameraIdList()[0], open);
            return true;
        } catch (Exception e) {
            Logger.d("switch flash error:" + e.getMessage());
            return false;
        }
    }
}
