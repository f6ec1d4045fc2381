/*
 * Base class for a full-width dialog anchored to the bottom, whose content slides up and fades in
 * on show and slides down and fades out on dismiss. Subclasses call setContentView with a layout
 * id, which inflates the layout, keeps it as contentView and then calls initView. dismiss is
 * routed through animateOut. The real Dialog dismissal and the optional endListener callback run
 * only after the exit animation ends, and the animating flag blocks repeated dismiss calls while
 * it runs.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.orhanobut.logger.Logger;

/**
 * Desc 基础评论页面
 */
public abstract class HHCommentBaseDialog extends Dialog {

    /**
     * Root view inflated in setContentView. Both animations return without effect while it is
     * null.
     */
    public View contentView;
    /**
     * Set true when the exit animation starts and false when it ends. animateIn never sets it.
     */
    public boolean animating = false;

    public HHCommentBaseDialog(@NonNull Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    /**
     * Optional callback, invoked right after the real dismissal at the end of the exit animation.
     */
    public HHCommentEndListener endListener;

    public final void animateOut() {
        if (contentView == null) return;
        // Moves from the view's own position down by its full height, while alpha goes from 1 to
        // 0, over 200 ms.
        TranslateAnimation tAn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        AlphaAnimation aAn = new AlphaAnimation(1f, 0f);
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(tAn);
        as.addAnimation(aAn);
        as.setInterpolator(new DecelerateInterpolator());
        as.setDuration(200);
        // Fill-after keeps the view at its hidden end state until the window is removed.
        as.setFillAfter(true);
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                // Posting defers the real dismissal to the view's message queue instead of running
                // it inside the animation callback.
                contentView.post(() -> notifyEnd());
            }

            private void notifyEnd() {
                try {
                    // Calls Dialog.dismiss directly. Going through this class's override would
                    // start another exit animation instead of closing the dialog.
                    HHCommentBaseDialog.super.dismiss();
                    if (endListener != null) {
                        endListener.end();
                    }
                } catch (Exception ex) {
                    Logger.d(ex.toString());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentView.startAnimation(as);
    }


    @Override
    public void dismiss() {
        // Ignores dismiss while the exit animation runs, so repeated calls start only one
        // animation.
        if (animating) return;
        animateOut();
    }

    /**
     * Mirror of animateOut without a listener: the view slides up from one view height below and
     * fades from 0 to 1.
     */
    public final void animateIn() {
        if (contentView == null) return;
        TranslateAnimation tAn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation aAn = new AlphaAnimation(0f, 1f);
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(tAn);
        as.addAnimation(aAn);
        as.setInterpolator(new DecelerateInterpolator());
        as.setDuration(200);
        as.setFillAfter(true);
        contentView.startAnimation(as);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the decor padding together with MATCH_PARENT width lets the content span the
        // full width at the bottom of the screen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER | Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wlp);
        // Neither an outside touch nor the back key cancels the dialog, so closing always goes
        // through dismiss and the exit animation.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the inflater does not apply the layout params
        // declared on the root element.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
        // initView runs right after the content is attached, so subclasses can look up child views
        // there.
        initView();
    }

    @Override
    public void show() {
        super.show();
        // animateIn runs after super.show, so the view is in the shown window when the animation
        // starts.
        animateIn();
    }

    public abstract void initView();
}
