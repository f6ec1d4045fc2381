package com.welsanex.lepucare.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import com.welsanex.lepucare.R;

import razerdp.basepopup.BasePopupWindow;

public class InputPopup extends BasePopupWindow implements View.OnClickListener {


    protected InputPopup() {
        super(null, 0, 0, 0);
    }

    /**
     * onCreateDismissAnimation() and onCreateShowAnimation() both return null.
     */
    @Override
    public Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public Animation onCreateShowAnimation() {
        return null;
    }

    /**
     * Runs a 400 ms move down by 250 px together with a 375 ms fade to 0.4 alpha on the view getDisplayAnimateView()
     * returns. When that is null, the returned set is empty.
     */
    @Override
    public Animator onCreateDismissAnimator() {
        AnimatorSet set = new AnimatorSet();
        if (getDisplayAnimateView() != null) {
            Animator anim = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0, 250).setDuration(400);
            Animator alphaAnim = ObjectAnimator.ofFloat(getDisplayAnimateView(), "alpha", 1.0f, 0.4f).setDuration(375);
            set.playTogether(anim, alphaAnim);
        }
        return set;
    }

    @Override
    public Animator onCreateShowAnimator() {
        return getDefaultAlphaAnimator();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_input);
    }

    /**
     * tv_commit and ll_main both call dismiss().
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_commit) {
            dismiss();
        } else if (id == R.id.ll_main) {
            dismiss();
        }
    }
}
