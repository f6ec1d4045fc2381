/*
 * Complaint form that inflates its own layout holding a content field, a phone field and a commit
 * button. Tapping commit runs submit, which requires non-empty content, hides the soft keyboard,
 * hides this view and passes both texts to the registered OnFeedbackNext. Without a listener, a
 * valid submit does nothing visible. In landscape on a non-tablet device the content field gets a
 * shorter fixed height.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.utils.HHDeviceHelper;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.HHEditText;
import com.orhanobut.logger.Logger;

public class FeedbackView extends FrameLayout {
    /**
     * Set by initViews; stays null if inflation or lookup fails, since that exception is caught
     * and only logged.
     */
    public HHEditText contentEdit;
    public HHEditText phoneEdit;

    /**
     * Receives content and phone only after validation passes; null means submit has no effect
     * past the empty check.
     */
    public OnFeedbackNext nextListener;

    public FeedbackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void onCommitClick(View v) {
        submit();
    }

    public interface OnFeedbackNext {
        void onNext(String content,String phone);
    }

    public void setNextListener(OnFeedbackNext listener) {
        nextListener = listener;
    }

    /**
     * Order matters: the keyboard is hidden and the view set to GONE before the listener runs, so
     * the listener sees the form already hidden. Empty content only shows a toast and keeps the
     * form open.
     */
    public final void submit() {
        if (TextUtils.isEmpty(contentEdit.getText())) {
            showToast(getContext().getString(R.string.hh_video_comment_complaint_empty));
            return;
        }

        if (nextListener != null) {
            HHUIUtils.hideSoftInputFromActivity(getContext());
            Editable contentText = contentEdit.getText();
            if (contentText != null) {
                setVisibility(GONE);
                nextListener.onNext(contentText.toString(), getPhone());
            }
        }

    }

    /**
     * Returns an empty string instead of null, so listeners always get a non-null phone value.
     */
    private String getPhone() {
        Editable phoneText = phoneEdit.getText();
        return phoneText != null ? phoneText.toString() : "";
    }

    /**
     * Short toast centred on screen rather than at the default bottom position.
     */
    public void showToast(String message) {
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Wires listeners and field references from the inflated layout; every later call assumes
     * these lookups succeeded.
     */
    public final void initViews() {
        try {
            inflate(getContext(), R.layout.hh_comment_feedback_layout, this);
            findViewById(R.id.commit_btn).setOnClickListener(this::onCommitClick);
            contentEdit = findViewById(R.id.content);
            phoneEdit = findViewById(R.id.phone);
            // Only landscape phones shrink the content field height; portrait and tablets keep the
            // layout's own height.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !HHDeviceHelper.isTablet(getContext())) {
                //横屏
                ViewGroup.LayoutParams layoutParams = contentEdit.getLayoutParams();
                layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.hh_feedback_content_height_l);
                contentEdit.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            Logger.d("FeedbackView error:" + e.getLocalizedMessage());
        }
    }
}
