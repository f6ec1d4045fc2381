/*
 * Shows the name and ID card that will be face-verified and lets the user switch to the guardian's
 * details before starting. setUserInfo fills the fields and resets to the user's own details. The
 * guardian button flips guardianMode and relabels the fields, and the start button reports
 * guardianMode to the single registered listener as its self flag. setUserInfo must run before the
 * guardian button is tapped, because the toggle reads userInfo.
 */
package com.galmenix.android.sdk.module.verify.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.uikit.widget.HHTips;

public class FaceConfirmView extends FrameLayout {
    private TextView nameView;
    private TextView idCardView;
    private Button guardianButton;
    private TextView tipView;
    private HHUserPro userInfo;

    private final HHTips tips = new HHTips();

    /**
     * Keeps just one listener; a second call replaces the first rather than adding to it.
     */
    public void addOnStartListener(OnFaceVerifyListener l) {
        faceVerifyListener = l;
    }

    private OnFaceVerifyListener faceVerifyListener;

    public FaceConfirmView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FaceConfirmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * False means the user's own details are shown; true means the guardian's.
     */
    private boolean guardianMode = false;

    private void initViews() {
        inflate(getContext(), R.layout.hh_face_verify_info_layout, this);
        nameView = findViewById(R.id.hh_name);
        idCardView = findViewById(R.id.hh_id_card_text);
        tipView = findViewById(R.id.hh_face_verify_tip);
        findViewById(R.id.hh_start_face_verify).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (faceVerifyListener != null) {
                    faceVerifyListener.onFaceVerifyStart(guardianMode);
                }
            }
        });
        guardianButton = findViewById(R.id.hh_guardian_face_verify);
        guardianButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // switch between verifying the user and the guardian
                guardianMode = !guardianMode;
                // Example: starting from false, one tap sets true, the fields show the guardian's
                // name and card, and the button offers to verify the user again under the user's
                // verify name. A second tap restores all three.
                if (nameView != null) {
                    nameView.setText(guardianMode ? userInfo.getGuardianName() : userInfo.getVerifyName());
                }
                if (idCardView != null) {
                    idCardView.setText(guardianMode ? userInfo.getGuardianCardInfo() : userInfo.getVerifyIdCard());
                }
                guardianButton.setText(guardianMode ? getContext().getString(R.string.hh_self_face_verify_btn_title, userInfo.getVerifyName()) : getContext().getString(R.string.hh_guardian_face_verify_btn_title, userInfo.getGuardianName()));
            }
        });
    }

    public void setUserInfo(HHUserPro userInfo) {
        bindUserInfo(userInfo);
    }

    private void bindUserInfo(HHUserPro userInfo) {
        // A null profile is ignored and leaves the previous profile and mode in place.
        if (userInfo == null) {
            return;
        }
        this.userInfo = userInfo;
        guardianMode = false;
        if (nameView != null) {
            nameView.setText(userInfo.getVerifyName());
        }
        if (idCardView != null) {
            idCardView.setText(userInfo.getVerifyIdCard());
        }
        // The guardian button and tip are made visible only when both the guardian name and card
        // are non-empty; otherwise this method leaves their visibility unchanged.
        if (!TextUtils.isEmpty(userInfo.getGuardianName()) && !TextUtils.isEmpty(userInfo.getGuardianCardInfo())) {
            guardianButton.setText(getContext().getString(R.string.hh_guardian_face_verify_btn_title, userInfo.getGuardianName()));
            guardianButton.setVisibility(VISIBLE);
            tipView.setVisibility(VISIBLE);
        }
    }

    public HHUserPro getUserInfo() {
        return userInfo;
    }

    public interface OnFaceVerifyListener {
        void onFaceVerifyStart(boolean self);
    }

}
