/*
 * Tile for one participant in a multi-party call that shows one of four faces chosen by state: a
 * loading animation for WAIT, a hang-up message for HANGUP, the video render area for SHOW, and
 * the audio level view for AUDIO. setState and hangUp set the field and call refreshByState, which
 * dispatches to the matching show method. Each show method first hides the other panels so that
 * faces never overlap. initView runs that dispatch once, so a new tile starts in WAIT with its
 * animation running.
 */
package com.galmenix.android.sdk.video.multi.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.lego.R;
import com.orhanobut.logger.Logger;

public class OverHearerView extends FrameLayout {

    public View loadingParent;
    public View hangupParent;
    public FrameLayout renderParent;
    public ImageView loadingImage;
    public ImageView loadingBg;
    public ImageView userIcon;
    public AudioView audioView;
    public TextView hangupDes;

    public enum State {
        WAIT, HANGUP, SHOW, AUDIO
    }

    public State state = State.WAIT;
    public String hangupReason;

    public OverHearerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A null or empty URL leaves the icon as it is. Otherwise Glide shows the waiting background
     * until the image loads, and any exception thrown while starting the load is logged, not
     * raised.
     */
    public void bindUserIcon(final String img) {
        try {
            if (!TextUtils.isEmpty(img)) {
                Glide.with(getContext()).load(img)
                        .apply(new RequestOptions().placeholder(com.galmenix.android.sdk.R.drawable.hh_multi_av_item_waiting_bg))
                        .into(userIcon);
            }
        } catch (Exception e) {
            Logger.d("bindUserIcon error:" + e.getMessage());
        }
    }

    /**
     * Only a tile that is showing video can fall back to audio; from WAIT, HANGUP or AUDIO this
     * does nothing.
     */
    public void switchToAudio() {
        if(state != State.SHOW) return;
        setState(State.AUDIO);
    }

    public final void hideHangup() {
        hangupParent.setVisibility(GONE);
    }

    public final void hideRender() {
        renderParent.setVisibility(GONE);
    }

    /**
     * The animation is stopped only when the image holds an AnimationDrawable, which keeps the
     * cast from failing when it holds some other drawable or none.
     */
    public final void hideLoading() {
        loadingParent.setVisibility(GONE);
        loadingBg.setVisibility(GONE);
        if(isLoadingAnimating()) {
            AnimationDrawable anim = (AnimationDrawable) loadingImage.getDrawable();
            anim.stop();
        }
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_multi_av_item_layout, this);
        loadingImage = findViewById(R.id.hh_loading_image);
        loadingParent = findViewById(R.id.hh_multi_loading_parent);
        hangupParent = findViewById(R.id.hh_multi_hangup_parent);
        hangupDes = findViewById(R.id.hh_multi_hangup_des);
        renderParent = findViewById(R.id.hh_multi_av_item_surface);
        audioView = findViewById(R.id.hh_audio_view);
        userIcon = findViewById(R.id.hh_user_icon);
        loadingBg = findViewById(R.id.hh_loading_bg);
        refreshByState();
    }

    public boolean isAudio() {
        return state == State.AUDIO;
    }

    public FrameLayout getRenderParent() {
        return renderParent;
    }

    public void hangUp(String error) {
        this.state = State.HANGUP;
        this.hangupReason = error;
        refreshByState();
    }

    public void hideLoadingAndRender() {
        try{
            hideLoading();
            hideRender();
        }catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public final boolean isLoadingAnimating() {
        return loadingImage.getDrawable() instanceof AnimationDrawable;
    }

    /**
     * Reuses the loading container as the audio panel. hideLoading stops the animation, and then
     * the container is shown again with the spinner image hidden and the audio view visible.
     */
    public final void showAudio() {
        hideLoading();
        hideHangup();
        hideRender();
        loadingParent.setVisibility(VISIBLE);
        loadingImage.setVisibility(GONE);
        audioView.setVisibility(VISIBLE);

    }

    /**
     * An empty reason leaves whatever text the description already holds.
     */
    public final void showHangup() {
        hideLoading();
        hideRender();
        hangupParent.setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(hangupReason)) {
            hangupDes.setText(hangupReason);
        }
    }

    /**
     * Exceptions from the panel switch are logged and swallowed, with state already set to SHOW.
     */
    public void showShownState() {
        try {
            this.state = State.SHOW;
            refreshByState();
        }catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public void showRender() {
        Logger.d("OverHearerView:showRender");
        hideLoading();
        hideHangup();
        renderParent.setVisibility(VISIBLE);
    }

    /**
     * The cast relies on the loading resource being a frame animation. The resource must be set
     * before getDrawable is read, so the order of these two steps matters.
     */
    public final void showLoading() {
        hideHangup();
        hideRender();
        loadingParent.setVisibility(VISIBLE);
        loadingBg.setVisibility(VISIBLE);
        loadingImage.setImageResource(com.galmenix.android.sdk.R.drawable.hh_multi_item_loading);
        AnimationDrawable anim = (AnimationDrawable) loadingImage.getDrawable();
        anim.start();
    }


    public final void refreshByState() {
        switch (state) {
            case WAIT:
                showLoading();
                break;
            case HANGUP:
                showHangup();
                break;
            case SHOW:
                showRender();
                break;
            case AUDIO:
                showAudio();
                break;
        }
    }

    public void setAudioLevel(AudioView.Level level) {
        audioView.setLevel(level);
    }

    /**
     * No transition is checked here, unlike switchToAudio, so any state can follow any other.
     */
    public void setState(State state) {
        this.state = state;
        refreshByState();
    }
}
