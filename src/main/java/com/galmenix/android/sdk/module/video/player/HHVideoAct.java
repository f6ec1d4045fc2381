/*
 * Full-screen activity that plays one looping video URL in a VideoView. Callers start it with
 * launch or launchMuted, which pass the url, hideHangup and mute extras. initView reads those
 * extras, shows or hides the hang-up button, starts playback and hides the connecting view once
 * the player is prepared. The activity's pause, resume and destroy events are passed on to the
 * video view.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.utils.HHStatusBarHelper;
import com.orhanobut.logger.Logger;

/**
 * 该界面用于播放视频。
 * 点击退出按钮，退出该视频界面。
 */
public class HHVideoAct extends HHActivity {

    public VideoView videoView;
    public TextView connectView;

    private void hideConnectView(){
        connectView.setVisibility(View.GONE);
    }

    public static void launch(Context context, String url, boolean hideHangup) {
        try {
            // A null or empty url starts nothing. Any failure while starting is only logged at
            // debug level, so the caller gets no signal.
            if (TextUtils.isEmpty(url)) return;
            Intent intent = new Intent(context, HHVideoAct.class);
            intent.putExtra("url", url);
            intent.putExtra("hideHangup", hideHangup);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * Same as launch, plus the mute extra. launch leaves mute unset, so initView reads it as
     * false.
     */
    public static void launchMuted(Context context, String url, boolean hideHangup, boolean mute) {
        try {
            if (TextUtils.isEmpty(url)) return;
            Intent intent = new Intent(context, HHVideoAct.class);
            intent.putExtra("url", url);
            intent.putExtra("mute", mute);
            intent.putExtra("hideHangup", hideHangup);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hh_video_layout;
    }

    public void setFullscreenFlags() {
        // Lets the window turn the screen on, show above the lock screen and keep the screen on
        // during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void initView() {
        setFullscreenFlags();
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        HHStatusBarHelper.translucent(this);
        connectView = findViewById(R.id.connect);
        videoView = findViewById(R.id.video);
        // hideHangup defaults to false, so the button is shown unless a launcher asked to hide it.
        boolean hideHangup = getIntent().getBooleanExtra("hideHangup", false);
        findViewById(R.id.hang_up).setVisibility(hideHangup ? View.GONE : View.VISIBLE);
        // Hang-up only finishes the activity; onDestroy then releases the player.
        findViewById(R.id.hang_up).setOnClickListener(v -> finish());
        // play must come last because it creates the player and texture view. Playback later reads
        // the url and mute values set earlier in the chain. The callback fires when the player is
        // prepared and removes the connecting view.
        videoView.setUrl(getIntent().getStringExtra("url"))
                .setMute(getIntent().getBooleanExtra("mute",false))
                .setLooping()
                .setStartPlayCallback(() -> hideConnectView())
                .play();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // videoView is assigned only in initView, and the guard covers lifecycle calls made before
        // that.
        if(videoView != null){
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(videoView != null){
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(videoView != null){
            // Resumes the playback paused in onPause.
            videoView.start();
        }
    }
}
