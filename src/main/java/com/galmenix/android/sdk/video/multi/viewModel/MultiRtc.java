/*
 * Adapts the shared TRTC call engine to a three-party call between the local user, a doctor and an
 * over-hearer. Signalling messages (invite, reject, cancel and camera commands) go to the
 * over-hearer whose uuid is in MultiRtcData, and the room id doubles as the order id. Room and
 * audio events are forwarded to a MultiRtcListener, normally MultiViewModel, which also supplies
 * the data through setData. The remoteUserEntered flag and data.invited decide whether a pending
 * invitation is canceled when the call stops, a non-doctor leaves, or the screen resumes.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.video.chat.TRTC;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

public class MultiRtc extends TRTC {

    /**
     * Participant state for the room: the over-hearer's uuid, the uuids in the call, a counter
     * that removeUser decrements, and whether this side is in the invited state that enables
     * cancel messages.
     */
    public static class MultiRtcData {
        public long hearerUuid;
        public List<Long> uuids;
        public boolean invited;
        public int count = 0;

        public MultiRtcData(boolean invited, List<Long> uuids) {
            this.uuids = uuids;
            this.invited = invited;
        }

        public void removeUser(long uuid) {
            count--;
            if (uuids != null) {
                // The long argument is boxed to Long, so List.remove(Object) removes the matching
                // uuid value rather than an index.
                uuids.remove(uuid);
            }
        }
    }

    /**
     * Becomes true once any user who is not the doctor enters; it stays true, which stops later
     * automatic cancel messages.
     */
    public boolean remoteUserEntered = false;
    public MultiRtcData data;
    public MultiRtcListener listener;

    public MultiRtc(Context context) {
        super(context);
        multiMode = true;
        if (trtcCloud != null) {
            // The volume callback interval is in milliseconds, so onUserVoiceVolume fires about
            // once a second to drive the over-hearer's audio level.
            trtcCloud.enableAudioVolumeEvaluation(1000);
        }
    }

    private boolean isCurrentUser(String userId) {
        return TextUtils.equals(userId, Caches.getUuid(context));
    }

    @Override
    public void sendCallMessage() {
        // The base call message goes first; the invitation to the over-hearer follows only when
        // data, signalling and a room id source all exist. Success and failure are both reported.
        super.sendCallMessage();
        Logger.d("MultiRtc sendCallMessage");
        if (signalling != null && rtcListener != null && data != null) {
            signalling.sendInvite(data.hearerUuid, rtcListener.getRoomId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    Logger.d("Signalling busy send success");
                    reportInviteOK(Maps.ofOne("action", "send invite message success"));
                }

                @Override
                public void onError(int i, String s) {
                    Logger.d("Signalling invite send error");
                    reportInviteOK(Maps.ofOne("action", "send invite message error:" + i));
                }
            });
        }
    }

    @Override
    public void sendRejectMessage(boolean userReject) {
        if (data != null) {
            // On the invited side the base class sends the reject. Otherwise the over-hearer is
            // told only when the user rejected; a reject for any other reason sends nothing.
            if (data.invited) {
                super.sendRejectMessage(userReject);
            } else {
                if (signalling == null || rtcListener == null) {
                    return;
                }
                if (userReject) {
                    signalling.sendReject(data.hearerUuid, rtcListener.getRoomId(), new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            Logger.d("Signalling busy send success");
                            reportInviteOK(Maps.ofOne("action", "send reject invite message success"));
                        }

                        @Override
                        public void onError(int i, String s) {
                            Logger.d("Signalling invite send error");
                            reportInviteOK(Maps.ofOne("action", "send reject invite message error:" + i));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onCallStop(boolean success) {
        super.onCallStop(success);
        // Every stop also tries to withdraw the over-hearer's invitation; sendCancelMessage does
        // nothing unless data.invited is set.
        sendCancelMessage();
    }

    @Override
    public void onCallFinished() {
        getSoundPlayer().stopSound();
        if (listener != null) {
            listener.onRtcClosed();
        }
        // Local audio is restarted after the listener has reset the call view, so the local
        // microphone keeps running when the remote call ends.
        startLocalAudio();
    }

    public void setListener(MultiRtcListener listener) {
        this.listener = listener;
    }

    public void setData(MultiRtcData data) {
        this.data = data;
    }

    public void clearRemoteUser() {
        // Stops the current call with an empty reason string; this is how the multi-mode cancel
        // button hangs up.
        stopCall("");
    }

    /**
     * Called by MultiViewModel.startWaiting so that later stops, resumes and leaves send cancel
     * messages.
     */
    public void markInvited() {
        if (data != null) {
            data.invited = true;
        }
    }

    public final void sendCancelMessage() {
        if (signalling == null || rtcListener == null) {
            return;
        }
        if (data != null && data.invited) {
            signalling.sendCancel(data.hearerUuid, rtcListener.getRoomId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    Logger.d("Signalling busy send success");
                    reportInviteOK(Maps.ofOne("action", "send cancel invite message success"));
                }

                @Override
                public void onError(int i, String s) {
                    Logger.d("Signalling invite send error");
                    reportInviteOK(Maps.ofOne("action", "send cancel invite message error:" + i));
                }
            });
        }
    }

    public final void sendCommand(String command) {
        if (signalling == null || rtcListener == null) {
            return;
        }
        if (data != null) {
            // Both callbacks ignore the outcome, so a failed command is neither retried nor
            // reported.
            signalling.sendCommand(data.hearerUuid, rtcListener.getRoomId(), command, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    public final String getCurrentOrderId() {
        // The room id is the order id; isFilterMessage compares incoming messages against it.
        return rtcListener != null ? rtcListener.getRoomId() : null;
    }

    /**
     * Any exception from the SDK is caught and logged, so callers never see a failure to start
     * audio.
     */
    public final void startLocalAudio() {
        try {
            if (trtcCloud != null) {
                trtcCloud.startLocalAudio(2);
            }
        } catch (Exception e) {
            Logger.d("openLocalAudio error:" + e.getMessage());
        }
    }

    public void clearDoctor(long uuid) {
        Logger.d("clear current doctor state");
        if (data != null) {
            // Used on a doctor transfer to drop the old doctor before the new one joins.
            data.removeUser(uuid);
        }
    }

    public void setRenderUser(String userId) {
        if (render != null) {
            render.showInviteRemote(userId, -1);
        }
    }

    // camera enter/exit commands of the current order are consumed here
    @Override
    public boolean isFilterMessage(final Body body) {
        try {
            // A message with an empty command is swallowed. For the current order, enter_camera
            // and exit_camera are consumed and forwarded, and other commands go to the base
            // filter; a message for another order passes through (false).
            if (body != null && TextUtils.isEmpty(body.command)) {
                return true;
            }
            if (TextUtils.equals(body.orderId, getCurrentOrderId())) {
                switch (body.command) {
                    case "enter_camera":
                        if (listener != null) {
                            listener.onEnterCamera(String.valueOf(body.uuid));
                        }
                        return true;
                    case "exit_camera":
                        if (listener != null) {
                            listener.onCameraExit(String.valueOf(body.uuid), true);
                        }
                        return true;
                    default:
                        return super.isFilterMessage(body);
                }
            }
        } catch (Exception e) {
            Logger.d("isFilterMessage error:" + e.getMessage());
        }
        return false;
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        super.onRemoteUserEnterRoom(userId);
        // Only a non-doctor entering stops the ringing sound and restarts local audio. The
        // listener hears about every user, doctor or not.
        if (!isDoctor(userId)) {
            getSoundPlayer().stopSound();
            remoteUserEntered = true;
            startLocalAudio();
        }
        if (listener != null) {
            listener.onUserEnter(userId);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        Logger.d("TRTC: onUserExit  userId--->" + userId);
        if (listener != null) {
            listener.onUserLeave(userId);
        }
        // If a non-doctor leaves before any non-doctor ever entered, the pending invitation is
        // canceled. The base leave handling is not called here.
        if (!isDoctor(userId) && !remoteUserEntered) {
            sendCancelMessage();
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        Logger.d("onUserAudioAvailable ----->" + userId + " available ---->" + available);
        // The base handler is not called. Audio readiness counts only when a remote doctor's audio
        // becomes available, and the report is sent only when the user id is non-empty.
        if (available && !isCurrentUser(userId) && isDoctor(userId)) {
            if (!TextUtils.isEmpty(userId)) {
                reportInviteOK(Maps.ofStrings("action", "onUserAudioAvailable", "userId", userId));
            }
            onRemoteAudioReady();
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        super.onUserVideoAvailable(userId, available);
        if (listener != null) {
            listener.onRemoteVideo(available);
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos, int totalVolume) {
        super.onUserVoiceVolume(volumeInfos, totalVolume);
        Logger.d("onUserVoiceVolume ----->");
        if (listener != null) {
            listener.onVolumeUpdate(volumeInfos);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen with nobody joined yet withdraws an invitation this side sent.
        if (!remoteUserEntered) {
            if (data != null && data.invited) {
                sendCancelMessage();
            }
        }
    }

    @Override
    public void onExitCamera() {
        super.onExitCamera();
        // The base handler runs first, then the over-hearer is told by command that the camera was
        // closed.
        sendCommand("exit_camera");
    }
}
