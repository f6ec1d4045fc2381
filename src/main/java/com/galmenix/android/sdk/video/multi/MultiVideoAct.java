/*
 * Hosts a multi-party video call screen that switches between a calling view and a chat view as
 * MultiViewModel reports call progress. onCreate sets the orientation and layout, marks LocalState
 * as calling, builds the views and loads call data from saved state or from the launch bundle. The
 * first onStart binds the video containers and, once permissions are held, starts or resumes the
 * call. The ensure methods create the view model, its MultiRtc and the RecordHelper lazily, and
 * all callbacks share them. Ending the call or destroying the activity returns LocalState to idle
 * and releases the record helper.
 */
package com.galmenix.android.sdk.video.multi;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.config.NetEnvironmental;
import com.galmenix.android.sdk.lego.R;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.module.medicRecord.RecordHelper;
import com.galmenix.android.sdk.module.medicRecord.UploadList;
import com.galmenix.android.sdk.module.medicRecord.UploadListAct;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.rts.RTSWebManager;
import com.galmenix.android.sdk.module.rts.listener.RTSUIListener;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewModel;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.FrameVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.uikit.utils.HHFileUtils;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.video.multi.viewModel.MultiRtc;
import com.galmenix.android.sdk.video.multi.viewModel.MultiViewModel;
import com.galmenix.android.sdk.video.multi.widget.OverHearerView;
import com.orhanobut.logger.Logger;

public class MultiVideoAct extends AppCompatActivity implements
        VideoViewModel.OnVideoListener, MultiViewModel.OnMultiVideoListener {
    public CallingView callingView;
    public ChatVideoView chatView;
    public OverHearerView overHearerView;

    public FrameVideoView frameVideoView;
    public VideoContainerView videoContainer;

    public RecordHelper recordHelper;

    /**
     * Set after the first onStart, so video binding and the permission check run once per activity
     * instance and not on every return from the background.
     */
    public boolean started;
    public RTSWebManager rtsManager;
    public MultiViewModel viewModel;
    public MultiRtc rtc;

    /*
     * override video
     */
    @Override
    public void onVideoReady() {

    }

    @Override
    public void onUpdateCallUI() {
        Logger.d("onUpdateCallUI");
        // Only callingView is checked here; chatView comes from the same layout lookup in
        // initView.
        if (callingView != null) {
            callingView.setVisibility(View.VISIBLE);
            chatView.setVisibility(View.GONE);

            callingView.showWidget(ensureViewModel().getCallViewModel());
        }
    }

    @Override
    public void onTakePhoto(final Bitmap bitmap) {
        Logger.d("takePhoto result - " + bitmap);
        // The bitmap is saved to a file off the main thread. The record helper is then called on
        // the main looper with request code 10006 and result -1 (Activity.RESULT_OK). Because the
        // helper is called directly, the view model's onCameraResult in onActivityResult does not
        // run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RecordHelper helper = ensureRecordHelper();
                // The file is named by the current time in milliseconds, so photos taken in
                // different milliseconds do not overwrite each other.
                String url = HHFileUtils.saveBitmap(getApplicationContext(), bitmap,
                        System.currentTimeMillis() + ".jpg");
                helper.addPhoto(url);

                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ensureRecordHelper().onActivityResult(10006, -1, null);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onUpdateChatUI() {
        // Swaps to the chat view and binds it to the chat view model, giving that model the record
        // held by the record helper, which is created here if needed.
        if (callingView != null && chatView != null) {
            callingView.setVisibility(View.GONE);
            chatView.setVisibility(View.VISIBLE);
            chatView.setViewModel(ensureViewModel().getChatViewModel());
            ensureViewModel().getChatViewModel().bindRecord(ensureRecordHelper().getRecord());
        }
    }

    @Override
    public void onCallEnd() {
        // Call state and resources are released before finish so that a new call can start at
        // once. The hearer view is cleared after finish only schedules the teardown.
        LocalState.getInstance().setIdle();
        ensureViewModel().endCall();
        if (recordHelper != null) {
            recordHelper.release();
        }
        if (rtsManager != null) {
            rtsManager.release();
        }
        finish();
        if (overHearerView != null) {
            overHearerView.hideLoadingAndRender();
        }
    }

    @Override
    public void showRemoteLoading(boolean enable) {
        if (chatView != null) {
            chatView.setRemoteLoadingVisible(enable);
        }
    }

    @Override
    public OverHearerView getOverHearerView() {
        return overHearerView;
    }

    /*
     * end override video
     */

    public void initView() {
        addWindowFlags();

        HHStatusBarHelper.translucent(this);

        callingView = findViewById(R.id.call);
        chatView = findViewById(R.id.chat);
        overHearerView = findViewById(R.id.hh_over_hearer);
        // The frame video view is built in code and inserted at index 0, behind the container's
        // other children. The container is then raised above its siblings.
        frameVideoView = new FrameVideoView(this);
        videoContainer = findViewById(com.galmenix.android.sdk.R.id.hh_layout_video_container);
        videoContainer.addView(frameVideoView, 0,
                HHUIUtils.createLayoutParams(getBaseContext(), true));
        videoContainer.bringToFront();
        // Only in the test network environment is the developer tip shown.
        if (NetEnvironmental.isTest()) {
            findViewById(R.id.dev_tips_incoming).setVisibility(View.VISIBLE);
        }
    }

    public void initData(@Nullable Bundle ba) {
        // A non-null state means the activity is being recreated, so the view model restores from
        // it and resumes. Otherwise the call data comes from the hh_video_data bundle put there by
        // MultiVideo.launchVideo.
        if (ba != null) {
            ensureViewModel().restoreState(ba);
            ensureViewModel().resumeFromState();
        } else {
            Intent is = getIntent();
            ensureViewModel().parseBundle(is.getBundleExtra("hh_video_data"));
        }
        ensureViewModel().setActive(true);
        if (overHearerView != null) {
            overHearerView.bindUserIcon(ensureViewModel().getHearerPhotoUrl());
        }
        // Runs last because the RTS manager takes the call info the view model has just loaded.
        initRtsManager();
    }

    public final void addWindowFlags() {
        // Keeps the screen on, lets the call show over the lock screen and dismiss it, and turns
        // the screen on when the call appears.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    // To adjust the screen orientation according to the configuration.
    public final void setScreenOrientation() {
        try {
            int o = HHConfig.orientation;
            // Any configured value other than 3 is applied as the requested orientation; 3 leaves
            // the orientation unchanged. Errors are only logged.
            if (o != 3) {
                setRequestedOrientation(o);
            }
        } catch (Exception ex) {
            Logger.d("setScreenOrientation error:" + ex.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10006 is reported to the view model first. Every result, whatever its code, is
        // then forwarded to the record helper.
        if (requestCode == 10006) {
            ensureViewModel().onCameraResult();
        }
        ensureRecordHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 10001, the first denied entry shows a dialog that offers the settings
        // screen, then returns. If nothing is denied, nothing more happens and no call is started.
        if (requestCode == 10001) {
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    DialogCommon.showTwoButtonAlert(this,
                            R.string.hh_permission_sdcard_no_grand,
                            R.string.hh_permission_go_setting,
                            R.string.hh_permission_cancel,
                            new DialogCommon.AlertListener() {
                                @Override
                                public void onConfirm() {
                                    PermissionUtils.goPermissionSetting(MultiVideoAct.this);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                    return;
                }
            }
            return;
        }
        // Any other request code re-checks the call permissions. If they are held the call starts
        // or resumes; if not, the view model is told they were denied.
        if (PermissionUtils.havePermission(this)) {
            startOrResumeCall();
        } else {
            ensureViewModel().onPermissionDenied();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saved state is what initData restores, and what resumeFromState continues from
        // after recreation.
        ensureViewModel().saveState(outState);
    }

    @Override
    public void showUploadList() {
        Intent is = new Intent(this, UploadListAct.class);
        // Reads the recordHelper field directly, so the helper must already exist when this is
        // called.
        is.putExtra("images", new UploadList(recordHelper.getRecord().getPhotos()));
        startActivity(is);
    }

    @Override
    public void onPickPhoto() {
        // Without read access, permission is requested instead of opening the picker, and nothing
        // here retries the pick after it is granted.
        if (PermissionUtils.haveReadSdcard(this)) {
            ensureRecordHelper().pickPhoto();
        } else {
            PermissionUtils.askReadForPermissions(this);
        }
    }

    @Override
    public void showRealNameTips(boolean enable) {
        try {
            if (chatView != null) {
                // The flag turns the chat controls on or off; errors from the view are only
                // logged.
                chatView.setControllerEnabled(enable);
            }
        } catch (Exception ex) {
            Logger.d("showRealNameTips ---->error:" + ex.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate, when the views from initView exist and the view model holds the
        // call data.
        if (!started) {
            bindVideoViews();
            checkPermissionAndStart();
        }
        started = true;
    }

    public View findVideoView(String uuid) {
        // Looks up the view rendered for that uuid string in the MultiRtc render. The RTS listener
        // uses it to find the doctor's view.
        return ensureRtc().getRender().getRenderView(uuid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is requested before the layout is inflated. The calling state is marked
        // before views and data are set up, matching the check in MultiVideo.startCall.
        setScreenOrientation();
        setContentView(R.layout.activity_hh_multi_avchat_layout);
        LocalState.getInstance().setCalling();
        // initView must run first, because initData binds the hearer icon into overHearerView.
        initView();
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Listeners are removed before the model is destroyed, so no further callback reaches
            // this activity.
            viewModel.removeListeners();
            viewModel.destroy();
        }
        ensureViewModel().setActive(false);
        LocalState.getInstance().setIdle();
        if (recordHelper != null) {
            recordHelper.release();
        }
    }

    /**
     * Back is swallowed and super is not called, so the screen stays until the call ends through
     * onCallEnd.
     */
    @Override
    public void onBackPressed() {

    }

    public final void initRtsManager() {
        // The listener gives the RTS manager the doctor's video view, found by the doctor's login
        // uuid, and the chat view. It forwards open and close events to the view model. Failed
        // lookups are logged and return null.
        rtsManager = new RTSWebManager(this, new RTSUIListener() {
            @Override
            public View getUserView() {
                try {
                    if (ensureViewModel().getDoctorInfo() != null) {
                        return findVideoView(String.valueOf(ensureViewModel().getDoctorInfo().login.uuid));
                    }
                } catch (Exception ex) {
                    Logger.d(ex.getMessage());
                }
                return null;
            }

            @Override
            public View getChatView() {
                Logger.d("rts onAlertWindow getChatView");
                return chatView;
            }

            @Override
            public void onOpen() {
                try {
                    ensureViewModel().onRtsStart();
                } catch (Exception ex) {
                    Logger.d(ex.getMessage());
                }
            }

            @Override
            public void onClose() {
                try {
                    ensureViewModel().onRtsClose();
                } catch (Exception ex) {
                    Logger.d(ex.getMessage());
                }
            }
        });
        rtsManager.setEnabled(true);
        // The call info must already be loaded, which holds because initData calls this method
        // last.
        rtsManager.setCallInfo(ensureViewModel().getCallInfo());
    }

    public final void checkPermissionAndStart() {
        if (PermissionUtils.havePermission(this)) {
            startOrResumeCall();
        } else {
            showPermissionDialog();
        }
    }

    public final void startOrResumeCall() {
        // A restored view model resumes the existing call instead of placing a new one.
        if (ensureViewModel().isRestored()) {
            ensureViewModel().resumeCall();
        } else {
            ensureViewModel().startCall();
        }
    }

    public MultiViewModel ensureViewModel() {
        // Built once with the shared MultiRtc. This activity is registered as both its video and
        // multi-video listener only at creation, so repeated calls add no duplicate listeners.
        if (viewModel == null) {
            viewModel = new MultiViewModel(this, ensureRtc());
            viewModel.addListener(this);
            viewModel.addMultiVideoListener(this);
        }
        return viewModel;
    }

    public final void bindVideoViews() {
        callingView.showWidget(ensureViewModel().getCallViewModel());
        // Hands the frame view, the chat view's remote parent and the container to the view model
        // for the call's video.
        ensureViewModel().bindVideoContainers(
                frameVideoView.getVideoFrame(),
                chatView.getRemoteParent(),
                videoContainer);
    }

    public MultiRtc ensureRtc() {
        if (rtc == null) {
            rtc = new MultiRtc(this);
        }
        return rtc;
    }

    public final RecordHelper ensureRecordHelper() {
        if (recordHelper == null) {
            recordHelper = new RecordHelper(this);
            // Each successful upload pushes the helper's current record back into the view model.
            recordHelper.setUploadCallback(() -> onRecordUploadSuccess());
            recordHelper.setOnPhotoWays(new RecordHelper.OnPhotoWays() {
                @Override
                public void onChanged(boolean enable) {
                    // Passes the helper's photo-options flag on to the view model.
                    ensureViewModel().updatePhotoWays(enable);
                }
            });
        }
        // Call info is refreshed on every access, not only at creation, so the helper follows
        // whatever the view model currently holds.
        recordHelper.setCallInfo(ensureViewModel().getCallInfo());
        return recordHelper;
    }

    private void onRecordUploadSuccess() {
        Logger.d("RecordUploadCallback onSuccess");
        if (recordHelper != null) {
            ensureViewModel().updateRecord(recordHelper.getRecord());
        }
    }

    public final void showPermissionDialog() {
        // The dialog cannot be cancelled and has only a positive button, so it closes only by
        // asking for permissions again. The answer arrives in onRequestPermissionsResult.
        new AlertDialog.Builder(this)
                .setMessage(com.galmenix.android.sdk.R.string.hh_permission_tips)
                .setPositiveButton(getString(com.galmenix.android.sdk.R.string.hh_permission_alert_setting),
                        (dialog, which) -> onPermissionDialogConfirm(dialog, which))
                .setCancelable(false)
                .show();
    }

    private void onPermissionDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtils.askForPermissions(this);
    }
}
