/*
 * Inflates the calling layout and keeps its views in public fields. The owning calling model fills
 * in the doctor views and the tip, wires the buttons, and picks the caller or callee buttons
 * through setCaller. The wait animation runs between startAnimation and stopAnimation. stopCall
 * leaves only the multi-party cancel, and only if that was shown.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.widget.WaitView;

/**
 * The calling screen of a doctor call: the doctor, a tip, and accept/refuse for an incoming call
 * or cancel for an outgoing one (a multi-party call's hearer gets its own cancel).
 */
public class DoctorCallView extends FrameLayout {
    public ImageView doctorIcon;
    public TextView doctorName, rateView, tipView;
    public WaitView waitView;
    public View acceptButton, refuseButton, cancelButton, multiCancelButton;

    public DoctorCallView(@NonNull Context context) {
        super(context);
        // The layout is inflated into this frame, so each findViewById below searches it. The
        // methods below use these fields without null checks, so every id must exist in the
        // layout.
        inflate(context, R.layout.hh_doctor_calling_layout, this);
        doctorIcon = findViewById(R.id.hh_call_doctor_icon);
        doctorName = findViewById(R.id.hh_call_doctor_name);
        rateView = findViewById(R.id.hh_call_doctor_rate);
        tipView = findViewById(R.id.hh_call_tip);
        waitView = findViewById(R.id.hh_call_wait);
        acceptButton = findViewById(R.id.hh_call_accept);
        refuseButton = findViewById(R.id.hh_call_refuse);
        cancelButton = findViewById(R.id.hh_call_cancel);
        multiCancelButton = findViewById(R.id.hh_call_multi_cancel);
    }

    public void addAcceptClick(OnClickListener l) {
        acceptButton.setOnClickListener(l);
    }

    public void addRefuseClick(OnClickListener l) {
        refuseButton.setOnClickListener(l);
    }

    public void addCancelClick(OnClickListener l) {
        cancelButton.setOnClickListener(l);
    }

    /** Shows the cancel of the hearer's invitation. */
    public void addMultiCancelClick(OnClickListener l) {
        // The multi-party cancel becomes visible only once a listener is attached.
        multiCancelButton.setOnClickListener(l);
        multiCancelButton.setVisibility(VISIBLE);
    }

    /** The caller cancels; the called side accepts or refuses. */
    public void setCaller(boolean isCaller) {
        // The two groups are exclusive: a caller sees only cancel, and a callee sees only accept
        // and refuse.
        cancelButton.setVisibility(isCaller ? VISIBLE : GONE);
        acceptButton.setVisibility(isCaller ? GONE : VISIBLE);
        refuseButton.setVisibility(isCaller ? GONE : VISIBLE);
    }

    public ImageView getDoctorIcon() {
        return doctorIcon;
    }

    public TextView getDoctorName() {
        return doctorName;
    }

    public TextView getRateView() {
        return rateView;
    }

    public void updateTip(String tip) {
        tipView.setText(tip);
    }

    public void startAnimation() {
        waitView.start();
    }

    public void stopAnimation() {
        waitView.stop();
    }

    /** The call itself stopped: no more waiting, only the hearer's cancel stays. */
    public void stopCall() {
        // Hides all three call buttons whatever setCaller chose, while multiCancelButton keeps its
        // visibility.
        stopAnimation();
        cancelButton.setVisibility(GONE);
        acceptButton.setVisibility(GONE);
        refuseButton.setVisibility(GONE);
    }
}
