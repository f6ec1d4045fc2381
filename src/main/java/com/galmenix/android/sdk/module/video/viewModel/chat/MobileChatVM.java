/*
 * Runs the in-call controls for a mobile video consultation. createControllerView builds one
 * MobileControllerView, hooks every button and the touch listener to private handlers, and hides
 * buttons according to inherited flags and the video source. The handlers call request methods
 * that restart the tools auto-hide through delayHideTools and then forward the action to
 * chatListener, which does the camera, photo, flash, upload and real-name work. The invite button
 * loads members through a lazily built HHMembersDC and opens an invite dialog whose selection is
 * sent out with the order and doctor ids.
 */
package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.listener.HHVideoNotification;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.video.invite.InviteDialog;
import com.galmenix.android.sdk.module.video.invite.OnInviteDialogListener;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;
import com.galmenix.android.sdk.module.video.widget.chat.MobileControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.snapshot.HHCustomCameraView;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

/**
 * Display state :　video calling
 * handle check : click on video area , that about
 * (1)take photo , (2)request upload 、
 * (3)camera switch、(4)call hangup
 */
public class MobileChatVM extends ChatViewModel {
    /**
     * Null until createControllerView runs; most overridden setters check it and do nothing while
     * it is null.
     */
    public MobileControllerView controllerView;
    /**
     * Last flash state the listener accepted, not the last one requested.
     */
    public boolean flashOn;
    public HHMembersDC membersController;
    public HHCustomCameraView cameraView;

    public MobileChatVM(Context context) {
        super(context);
    }

    private void onHangupClick(View view) {
        hangup();
    }

    private void onChangeDoctorClick(View view) {
        changeDoctor();
    }

    private void onCameraSwitchClick(View view) {
        requestCameraSwitch();
    }

    private void onTakePhotoClick(View view) {
        requestTakePhoto();
    }

    private void onFlashSwitchClick(View view) {
        toggleFlash();
    }

    private void onUploadClick(View view) {
        requestUpload();
    }

    private void onRealNameClick(View view) {
        requestRealName();
    }

    private void onInviteClick(View view) {
        loadMembers();
    }

    private boolean onTouchView(View v, MotionEvent event) {
        return toggleTools();
    }

    @Override
    public HHCustomCameraView createCameraView() {
        // Reuses the first camera view so repeated calls hand out one instance.
        if (cameraView != null) return cameraView;
        cameraView = new HHCustomCameraView(this.context, null);
        return cameraView;
    }

    @Override
    public void hideController() {
        if (controllerView != null) {
            controllerView.hideController();
        }
    }

    /**
     * The base class handles the connection first; any failure in initChat or the controller
     * update is logged rather than thrown to the caller.
     */
    @Override
    public void onVideoConnected() {
        super.onVideoConnected();
        try {
            initChat();
            if (controllerView != null) {
                controllerView.onVideoConnected();
            }
        } catch (Exception e) {
            Logger.d("on MobileChatVm error:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void showController() {
        // Any exception, including one from a controller view not yet created, is logged instead
        // of thrown.
        try {
            controllerView.bringToFront();
            controllerView.showController();
            delayHideTools();
        } catch (Exception e) {
            Logger.d("showController error:" + e.getMessage());
        }
    }

    @Override
    public void setControllerEnabled(boolean enable) {
        if (controllerView != null) {
            controllerView.setControllerEnabled(enable);
        }
    }

    @Override
    public void setTipVisible(boolean visible) {
        if (controllerView != null) controllerView.setTipVisible(visible);
    }

    @Override
    public void setCompleteCallback(ChatTipView.CompleteCallback callback) {
        if (controllerView != null) {
            controllerView.setCompleteCallback(callback);
        }
    }

    @Override
    public void setRecording(boolean recording) {
        if (controllerView != null) {
            controllerView.setRecording(recording);
        }
    }

    @Override
    public void setRecordTip(String tip) {
        if (controllerView != null) {
            controllerView.setRecordTip(tip);
        }
    }

    @Override
    public void showRecordInfo(MRecordInfo result) {
        if (controllerView != null) {
            controllerView.showRecordInfo(result);
        }
    }

    /**
     * Only showing the panel schedules an auto-hide, hiding it does not; returning false leaves
     * the touch event unconsumed so the view still receives it.
     */
    public final boolean toggleTools() {
        controllerView.bringToFront();
        if (controllerView.isPanelShowing()) {
            controllerView.hidePanel();
        } else {
            controllerView.showPanel();
            delayHideTools();
        }
        return false;
    }

    @Override
    public void showTools() {
        if (controllerView != null) controllerView.showTools();
    }

    @Override
    public void hideTools() {
        if (controllerView != null) controllerView.hideTools();
    }

    /**
     * Each request restarts the auto-hide countdown before forwarding, so the tools stay visible
     * after a tap.
     */
    public final void requestUpload() {
        delayHideTools();
        if (chatListener != null) chatListener.onUpload();
    }

    public final void requestRealName() {
        delayHideTools();
        if (chatListener != null) chatListener.onRealName(false);
    }

    public final void requestCameraSwitch() {
        delayHideTools();
        chatListener.onSwitchCamera();
    }

    public final void requestTakePhoto() {
        delayHideTools();
        if (chatListener != null) chatListener.onTakePhoto();
    }

    public final void toggleFlash() {
        // The local state flips only when the listener confirms the switch, and the view is set
        // from that state either way; for example, with flashOn false and the listener returning
        // false, flashOn stays false and the view keeps showing the flash off.
        if (chatListener.onSwitchFlash(!flashOn)) {
            flashOn = !flashOn;
        }
        if (controllerView != null) {
            controllerView.setFlashOn(flashOn);
        }
    }

    public final void loadMembers() {
        final HHTips tips = new HHTips();
        // The progress indicator stays up until the members request answers, whether it succeeds
        // or fails.
        tips.showProgress(this.context);
        getMembersController().getMembers(new HHDataControllerListener() {
            @Override
            public void onDataResult(boolean ok, String message) {
                tips.dismissProgress(MobileChatVM.this.context);
                handleInviteResult(ok, message);
            }
        });
    }

    /**
     * Built on first use and kept, so showInviteDialog reads its data from the same controller
     * that loaded it.
     */
    public final HHMembersDC getMembersController() {
        if (membersController == null) {
            membersController = new HHMembersDC(this.context);
        }
        return membersController;
    }

    private void handleInviteResult(boolean ok, String message) {
        showInviteDialog(ok, message);
    }

    public final void showInviteDialog(boolean ok, String message) {
        if (ok) {
            // The cached member list has its user field cleared before the dialog receives it.
            Members data = getMembersController().mData;
            data.user = null;
            InviteDialog.showInviteDialog(this.context, data, false, new OnInviteDialogListener() {
                @Override
                public void onMemberSelected(MemberAdapterEntity member, HHUserPro user) {
                    // A missing user or doctor info becomes an empty string, so the invite notice
                    // is still sent with the order id.
                    String userToken = user == null ? "" : user.userToken;
                    String doctorId = chatListener.getDoctorInfo() == null ? "" : chatListener.getDoctorInfo().doctorid;
                    HHVideoNotification.notifyInvite(
                            MobileChatVM.this.context, chatListener.getOrderId(), userToken, doctorId);
                }

                @Override
                public void onDismiss() {

                }
            });
        } else {
            // On failure the controller's message is shown as a toast and no dialog opens.
            new HHTips().showToastMessage(this.context, message);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown is left entirely to the base class release.
        super.release();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public ChatControllerView createControllerView() {
        // Returns the existing view so listeners are attached only once; the hideChangeDoctor and
        // hideUpload flags are therefore read only when the view is first built.
        if (controllerView != null) return controllerView;
        controllerView = new MobileControllerView(this.context, this);
        controllerView.setHangupClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHangupClick(view);
            }
        });
        controllerView.setCameraSwitchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCameraSwitchClick(view);
            }
        });
        controllerView.setTakePhotoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTakePhotoClick(view);
            }
        });
        controllerView.setFlashSwitchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFlashSwitchClick(view);
            }
        });
        // Touches on the controller toggle the tools panel through toggleTools.
        controllerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchView(v, event);
            }
        });
        // When the view shows its tools on its own, the auto-hide delay restarts just as after a
        // button tap.
        controllerView.setShowToolsCallback(this::delayHideTools);
        controllerView.setUploadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUploadClick(view);
            }
        });
        controllerView.setChangeDoctorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChangeDoctorClick(view);
            }
        });
        controllerView.setRealNameClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRealNameClick(v);
            }
        });
        controllerView.setInviteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteClick(v);
            }
        });
        if (hideChangeDoctor) {
            controllerView.hideChangeDoctorButton();
        }
        if (hideUpload) {
            controllerView.hideUploadButton();
        }
        Logger.d("getVideoSource - " + chatListener.getVideoSource());
        // inviting is only offered for video sources 0 and 4, and never to account users
        boolean invisible =
                Caches.getUser(this.context).isAccount || (chatListener.getVideoSource() != 0 && chatListener.getVideoSource() != 4);
        if (invisible) {
            controllerView.setInviteShow(false);
        }
        return controllerView;
    }
}
