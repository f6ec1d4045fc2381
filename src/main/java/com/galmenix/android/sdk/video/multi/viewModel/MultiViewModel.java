/*
 * Drives the multi-party call screen on top of VideoViewModel, acting as the MultiRtcListener for
 * its MultiRtc. It tracks who is in the room through RoomMembers, keyed by string uuids. Here
 * "self" means the doctor's login uuid and "current user" means the cached local uuid. It also
 * holds the over-hearer's details and a hearerLeft flag. These decide how the over-hearer view,
 * toasts and waiting state react to room events, doctor transfers and a resume from cache.
 * saveState and restoreState carry the members, the hearer and hearerLeft across recreation, and
 * restoreHearer rebuilds the MultiRtcData that MultiRtc signals with.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.DoctorCallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;
import com.galmenix.android.sdk.video.multi.widget.AudioView;
import com.galmenix.android.sdk.video.multi.widget.OverHearerView;
import com.orhanobut.logger.Logger;
import com.tencent.trtc.TRTCCloudDef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiViewModel extends VideoViewModel implements MultiRtcListener {

    public interface OnMultiVideoListener {
        OverHearerView getOverHearerView();
    }

    public RoomMembers roomMembers = new RoomMembers();
    public long hearerUuid;
    public HHOverHearer hearer;
    public OnMultiVideoListener multiVideoListener;
    public final MultiRtc rtc;
    public boolean hearerLeft = false;

    public MultiViewModel(Context context, MultiRtc rtc) {
        super(context);
        this.rtc = rtc;
        // Registering as the listener before bindRtc means room callbacks raised during binding
        // already reach this model.
        rtc.setListener(this);
        bindRtc(rtc);
    }

    @Override
    public void onRemoteVideo(boolean available) {
        if (available) {
            try {
                // A null listener or view throws here and is only logged, as in the other view
                // callbacks.
                multiVideoListener.getOverHearerView().showShownState();
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }
        }
    }

    @Override
    public void onResumeFromCache() {
        try {
            if (rtc != null && rtc.render != null) {
                rtc.render.resetMainIfNeeded();
            }
            // When the doctor is still in the room, chat is suspended and the doctor is put back
            // as the main video before the views are refreshed.
            if (isSelfInRoom()) {
                onSuspend();
                rtc.render.showMainRemote(String.valueOf(getDoctorInfo().login.uuid));
                refreshViews();
            }
            if (isHearerInRoom() && multiVideoListener != null) {
                rtc.setRenderUser(String.valueOf(hearer.uuid));
                multiVideoListener.getOverHearerView().showShownState();
            }
            // Shows the leave state again after recreation, using the hearerLeft flag restored
            // from the bundle.
            if (hearerLeft && multiVideoListener != null) {
                multiVideoListener.getOverHearerView().hangUp(context.getString(R.string.hh_multi_hearer_state_title_leave, getHearerName()));
            }
        } catch (Exception e) {
            Logger.d("doResumeFromCache error:" + e.getMessage());
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (multiVideoListener != null && multiVideoListener.getOverHearerView() != null) {
            // The over-hearer view takes the opposite visibility of the flag: INVISIBLE when
            // visible is true, VISIBLE when it is false.
            multiVideoListener.getOverHearerView().setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
        super.onVisibilityChanged(visible);
    }

    @Override
    public void onUserEnter(String userId) {
        roomMembers.join(userId);
    }

    @Override
    public void onDoctorTransfer(HHDoctorInfo d, String orderId) {
        try {
            if (rtc != null) {
                // Runs before updateDoctor, because afterwards getDoctorInfo returns the new
                // doctor and the old uuid would no longer be reachable.
                rtc.clearDoctor(getDoctorInfo().login.uuid);
            }
            d.serviceTypeStatus = "quanke";
            updateDoctor(d);
            onDoctorChanged();
            if (videoListener != null) {
                videoListener.showCalling(false);
                videoListener.onTransfer();
            }
            // An invited side, or a side whose over-hearer has already left, goes into waiting for
            // the new doctor. A side that was not invited then resets the call view in either
            // case.
            if (invited) {
                startWaiting();
            } else {
                if (isHearerLeft()) {
                    Logger.d(" now transfer by invited user");
                    startWaiting();
                }
                onRtcClosed();
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    @Override
    public void onClose() {
        // Both branches end in super.onClose(); doNothing is a no-op.
        if (!isWaiting()) {
            doNothing();
        }
        super.onClose();
    }

    @Override
    public ChatViewModel getChatViewModel() {
        ChatViewModel model = super.getChatViewModel();
        model.enableMultiMode();
        return model;
    }

    @Override
    public void onChannelConnect() {
        Log.writeEvent(context, getOrderId(), "channel_connect", null);
    }

    public final void clearRtcUser() {
        if (rtc != null) {
            rtc.clearRemoteUser();
        }
    }


    /**
     * Reached when the doctor's own uuid leaves the room: a toast is shown, then the screen
     * closes.
     */
    public final void onConnectionBroken() {
        tips.showToastMessage(context, context.getString(R.string.hh_av_broke));
        onClose();
    }

    public final void doNothing() {
    }

    public final boolean isSelfInRoom() {
        HHDoctorInfo doctorInfo = getDoctorInfo();
        if (doctorInfo != null && doctorInfo.login != null) {
            return roomMembers.find(String.valueOf(doctorInfo.login.uuid));
        }
        return false;
    }

    public final boolean isSelf(String userId) {
        HHDoctorInfo doctorInfo = getDoctorInfo();
        if (doctorInfo != null && doctorInfo.login != null) {
            return TextUtils.equals(userId, String.valueOf(doctorInfo.login.uuid));
        }
        return false;
    }


    private void onCancelClick(View view) {
        clearRtcUser();
    }

    public final boolean isCurrentUser(String userId) {
        return TextUtils.equals(userId, Caches.getUuid(context));
    }

    @Override
    public void onVolumeUpdate(ArrayList<TRTCCloudDef.TRTCVolumeInfo> infos) {
        if (infos == null) {
            return;
        }
        try {
            OverHearerView overHearerView = multiVideoListener.getOverHearerView();
            if (overHearerView != null && overHearerView.isAudio()) {
                overHearerView.setAudioLevel(getVolumeLevel(infos));
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

    }

    /**
     * Scans the volume list for the over-hearer's id and maps that entry's volume with
     * VolumeUtils. An absent hearer, no matching entry or a null volume all give MIN; the first
     * match ends the scan.
     */
    public final AudioView.Level getVolumeLevel(ArrayList<TRTCCloudDef.TRTCVolumeInfo> infos) {
        if (hearer == null || infos == null) {
            return AudioView.Level.MIN;
        }
        for (TRTCCloudDef.TRTCVolumeInfo info : infos) {
            if (TextUtils.equals(info.userId, String.valueOf(hearer.uuid))) {
                if (info.volume != null) {
                    return VolumeUtils.levelForVolume(info.volume);
                }
                break;
            }
        }
        return AudioView.Level.MIN;
    }

    public final boolean isWaiting() {
        // True from the moment the over-hearer joins and still true after they leave, so onClose
        // treats both as the waiting case.
        return isHearerInRoom() || isHearerLeft();
    }

    public final String getHearerName() {
        // A null hearer or an empty name both give "", so string formatting never receives null.
        String name = "";
        if (hearer != null) {
            name = hearer.name;
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
        }
        return name;
    }

    public String getHearerPhotoUrl() {
        String photoUrl = "";
        if (hearer != null) {
            photoUrl = hearer.photourl;
            if (TextUtils.isEmpty(photoUrl)) {
                photoUrl = "";
            }
        }
        return photoUrl;
    }

    @Override
    public void onRtcClosed() {
        CallViewModel model = getCallViewModel();
        if (model instanceof DoctorCallViewModel) {
            DoctorCallViewModel viewModel = (DoctorCallViewModel) model;
            viewModel.stopCallView();
            // Replaces the call view's cancel action with one that stops the call through
            // MultiRtc.clearRemoteUser.
            viewModel.addMultiCancelClick(view -> onCancelClick(view));
        }
    }

    @Override
    public void restoreHearer(Bundle savedInstanceState) {
        super.restoreHearer(savedInstanceState);
        // The hearer is restored only when the saved value is an HHOverHearer. Otherwise
        // hearerUuid keeps its current value, and the rtc data lists just the doctor if one is
        // known.
        Serializable serializable = savedInstanceState.getSerializable("hh.video.multi.hearer");
        List<Long> uuids = new ArrayList<>();
        if (serializable instanceof HHOverHearer) {
            hearer = (HHOverHearer) serializable;
            hearerUuid = hearer.uuid;
            uuids.add(hearerUuid);
        }
        if (getDoctorInfo() != null && getDoctorInfo().login != null) {
            uuids.add(getDoctorInfo().login.uuid);
        }
        // The invited flag is copied into the rtc data, so cancel messages follow the restored
        // state.
        MultiRtc.MultiRtcData d = new MultiRtc.MultiRtcData(invited, uuids);
        d.hearerUuid = hearerUuid;
        rtc.setData(d);
    }

    public final boolean isHearerInRoom() {
        return hearer != null && roomMembers.find(String.valueOf(hearer.uuid));
    }

    public final boolean isHearerLeft() {
        return hearer != null && roomMembers.isLeaved(String.valueOf(hearer.uuid));
    }

    public final void startWaiting() {
        // Both this model's flag and the rtc data are set; without the rtc copy, later stops would
        // not withdraw the invitation.
        if (!invited) {
            invited = true;
        }
        if (rtc != null) {
            rtc.markInvited();
        }
        getCallViewModel().updateTip(context.getString(R.string.hh_av_waiting_accept));
    }

    public void addMultiVideoListener(OnMultiVideoListener listener) {
        multiVideoListener = listener;
    }

    @Override
    public void onEnterCamera(String userId) {
        try {
            multiVideoListener.getOverHearerView().switchToAudio();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }



    @Override
    public void onChatRefresh() {
        getChatViewModel().refresh();
    }

    @Override
    public void clearListener() {
        super.clearListener();
        multiVideoListener = null;
    }

    @Override
    public void onFocusChanged(boolean focus) {
        super.onFocusChanged(focus);
    }

    @Override
    public void onCameraExit(String userId, boolean changeFrame) {
        try {
            OverHearerView view = multiVideoListener.getOverHearerView();
            // The view goes back to shown only when someone other than the local user leaves
            // camera mode while the view is in audio mode.
            if (!isCurrentUser(userId) && view.isAudio()) {
                view.setState(OverHearerView.State.SHOW);
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    @Override
    public void restoreState(Bundle savedState) {
        super.restoreState(savedState);
        // Order matters: restoreHearer needs the doctor info restored by super. The room members
        // are then replaced from the bundle, which must have been written by saveState; a missing
        // key yields null.
        restoreHearer(savedState);
        hearerLeft = savedState.getBoolean("hh.multi.room.hearer.leave");
        roomMembers = (RoomMembers) savedState.getSerializable("hh.multi.room");
    }

    @Override
    public void onSuspend() {
        super.onSuspend();
        suspendChat();
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // save room members state
        outState.putSerializable("hh.multi.room", roomMembers);
        // The hearer key is written only when a hearer exists, which is why restoreHearer checks
        // its type.
        if (hearer != null) {
            outState.putSerializable("hh.video.multi.hearer", hearer);
        }
        outState.putBoolean("hh.multi.room.hearer.leave", hearerLeft);
    }

    @Override
    public void onUserLeave(String userId) {
        // Any user other than the doctor leaving marks hearerLeft. If the doctor is still in the
        // room, a toast and the hang-up state are shown; otherwise an invited side closes the
        // screen.
        roomMembers.leave(userId);
        if (isSelf(userId)) {
            onConnectionBroken();
        } else {
            hearerLeft = true;
            if (isSelfInRoom()) {
                tips.showToastMessage(context, context.getString(R.string.hh_multi_hearer_state_title_leave_tips, getHearerName()));
                if (multiVideoListener != null && multiVideoListener.getOverHearerView() != null) {
                    multiVideoListener.getOverHearerView().hangUp(context.getString(R.string.hh_multi_hearer_state_title_leave, getHearerName()));
                }
            } else {
                if (invited) {
                    onClose();
                }
            }
        }
    }
}
