/*
 * Shows one TRTC video render in a small draggable overlay window, added through the window
 * manager of a static host activity. Each start command first stops any stream for the previous
 * account and then reads the new account from the intent extra. It then sizes the window in dp,
 * adds the window or updates it if it is already shown, and starts either the local camera preview
 * or the remote user's big stream into it. The static added flag records whether the container is
 * on screen. On destroy that flag is cleared, the stream is stopped and the container is removed.
 */
package com.galmenix.android.sdk.video.floating;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galmenix.android.sdk.lego.utils.SdkUtils;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

public class FloatingViewService extends Service implements View.OnClickListener {
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public TXCloudVideoView videoView;
    public FrameLayout container;

    /**
     * Must be set before the service is created. When it is null, onCreate gets no window manager
     * and addFloatingView returns without showing anything.
     */
    public static Activity hostActivity;
    public String account;
    public boolean draggable = true;
    /**
     * Static, so every instance of the service shares it. True means the container is attached, so
     * later calls only update its layout.
     */
    public static boolean added;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("floatingView - activity" + hostActivity);
        if (hostActivity != null) {
            windowManager = (WindowManager) hostActivity.getSystemService(WINDOW_SERVICE);
        }
        //需要申请
        layoutParams = new WindowManager.LayoutParams(0x7F6);
        layoutParams.format = 1;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable and not touch-modal, so key input stays with the app underneath and
        // touches outside the small window pass through to it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // These raw pixel values are overwritten by initLayoutParams on every start command before
        // the view is added.
        layoutParams.width = 120;
        layoutParams.height = 159;
        layoutParams.x = 36;
        layoutParams.y = 15;
    }


    /**
     * Sets the size from dp values, 120 by 159, and the offset from dp values, 15 from the left
     * and 36 from the top, because gravity is LEFT | TOP.
     */
    public final void initLayoutParams() {
        layoutParams.width = HHDisplayHelper.dipToPx(getBaseContext(), 120);
        layoutParams.height = HHDisplayHelper.dipToPx(getBaseContext(), 159);
        layoutParams.x = HHDisplayHelper.dipToPx(getBaseContext(), 15);
        layoutParams.y = HHDisplayHelper.dipToPx(getBaseContext(), 36);
    }

    /**
     * Creates the video view and its frame container once, on the host activity's context. The
     * container is added as a window on the first call and only updated afterwards, because the
     * window manager refuses to add a view that is already attached.
     */
    public final void addFloatingView() {
        if (windowManager == null) return;
        if (videoView == null) {
            videoView = new TXCloudVideoView(hostActivity);
            container = new FrameLayout(hostActivity);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(videoView, 0, p);
        }
        if (!added) {
            windowManager.addView(container, layoutParams);
            added = true;
        } else {
            windowManager.updateViewLayout(container, layoutParams);
        }
        // Listeners are reattached on every call. The touch listener returns false, so the click
        // listener still receives taps.
        videoView.setOnTouchListener(new FloatingOnTouchListener());
        videoView.setOnClickListener(this);
    }

    /**
     * When SdkUtils reports the account equal to its cached value, the local camera preview fills
     * the view. Otherwise the remote user with that id is shown as the big stream, in fill mode.
     */
    public void startStream() {
        if (videoView == null) return;
        if (SdkUtils.isCachedValueEqual(this, account)) {
            TRTCCloud.sharedInstance(this).setLocalViewFillMode(
                    TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            TRTCCloud.sharedInstance(this).startLocalPreview(true, videoView);
        } else {
            TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
            params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            TRTCCloud.sharedInstance(this).setRemoteRenderParams(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params);
            TRTCCloud.sharedInstance(this).startRemoteView(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
        }
    }

    /**
     * Takes the same branch as startStream for the same account, so the account field must not
     * change between the start and stop calls.
     */
    public void stopStream() {
        if (SdkUtils.isCachedValueEqual(this, account)) {
            TRTCCloud.sharedInstance(this).stopLocalPreview();
        } else {
            TRTCCloud.sharedInstance(this).stopRemoteView(account, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no account, so nothing is shown or changed.
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        // Stops the previous account's stream before the account is replaced, so the shared view
        // is not left bound to the old source.
        if (account != null) stopStream();
        this.account = intent.getStringExtra("hh.medic.float.account");
        initLayoutParams();
        addFloatingView();
        startStream();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a later instance adds its container again instead of updating one that
        // is no longer attached.
        added = false;
        stopStream();
        if (windowManager != null && container != null)
            windowManager.removeView(container);
    }

    @Override
    public void onClick(View view) {
    }

    public class FloatingOnTouchListener implements View.OnTouchListener {
        public int downX;
        public int downY;

        private FloatingOnTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // While dragging is off, touches are not consumed and the window stays where it is.
            if (!draggable) return false;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) motionEvent.getRawX();
                    downY = (int) motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) motionEvent.getRawX();
                    int nowY = (int) motionEvent.getRawY();
                    // Movement is measured from the previous event, not the first touch, and the
                    // anchor moves with it. For example, a down at raw (100, 200) followed by a
                    // move to (110, 195) shifts the window 10 right and 5 up.
                    int movedX = nowX - downX;
                    int movedY = nowY - downY;
                    downX = nowX;
                    downY = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;

                    // 更新悬浮球控件位置
                    windowManager.updateViewLayout(container, layoutParams);
                    break;
                default:
                    break;
            }
            return false;
        }
    }

}
