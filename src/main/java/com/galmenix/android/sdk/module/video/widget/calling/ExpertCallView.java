/*
 * Incoming expert call screen that inflates its layout and keeps the expert icon, name and wait
 * animation. The accept and refuse buttons are looked up by id each time they are needed. On TV or
 * sound devices both buttons get TV-style images.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.uikit.widget.WaitView;

public class ExpertCallView extends FrameLayout {

    public ImageView expertIcon;
    public TextView expertName;
    public WaitView waitView;

    public ExpertCallView(@NonNull Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_expert_calling_layout, this);
        expertIcon = findViewById(R.id.expert_icon);
        expertName = findViewById(R.id.expert_name);
        waitView = findViewById(R.id.expert_wait);
        // Both buttons must exist in the inflated layout. The second argument of
        // setCompoundDrawablesWithIntrinsicBounds is the top slot, so each image goes above its
        // button text at its natural size.
        if ((HHConfig.isTvDevice() || HHConfig.isSoundDevice()) && findViewById(R.id.expert_accept) != null && findViewById(R.id.expert_refuse) != null) {
            Drawable refuse = getContext().getResources().getDrawable(R.drawable.hp_doctor_refuse_tv_btn);
            Drawable accept = getContext().getResources().getDrawable(R.drawable.hp_doctor_receive_tv_btn);
            ((Button) findViewById(R.id.expert_accept)).setCompoundDrawablesWithIntrinsicBounds(null, accept, null, null);
            ((Button) findViewById(R.id.expert_refuse)).setCompoundDrawablesWithIntrinsicBounds(null, refuse, null, null);
        }

    }

    /**
     * A null listener is ignored and keeps any earlier one; a non-null listener needs
     * expert_accept to exist in the layout.
     */
    public void addAcceptClick(OnClickListener onClickListener) {
        if (null != onClickListener) {
            findViewById(R.id.expert_accept).setOnClickListener(onClickListener);
        }
    }

    /**
     * Same rule as addAcceptClick, applied to the expert_refuse button.
     */
    public void addRefuseClick(OnClickListener onClickListener) {
        if (null != onClickListener) {
            findViewById(R.id.expert_refuse).setOnClickListener(onClickListener);
        }
    }

    /**
     * Does nothing when the layout has no expert_wait view.
     */
    public void startWaitAnimation() {
        if (null != waitView) {
            waitView.start();
        }
    }

    public void stopWaitAnimation() {
        if (null != waitView) {
            waitView.stop();
        }
    }

    public ImageView getExpertIcon() {
        return expertIcon;
    }

    public TextView getExpertName() {
        return expertName;
    }
}
