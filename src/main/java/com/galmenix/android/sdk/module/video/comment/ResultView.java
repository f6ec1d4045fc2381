/*
 * Last panel of the comment flow: a message line and a close button. showRatingResult and
 * showFeedbackResult choose which thanks the message shows. The close button only forwards to the
 * listener, which does the actual closing, so with no listener set the button does nothing.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

/**
 * Thanks the user for the rating or the complaint; its button closes the dialog.
 */
public class ResultView extends FrameLayout {

    public interface OnResultNext {
        void onClose();
    }

    public TextView messageView;
    public OnResultNext resultListener;

    public ResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.hh_comment_result_view, this);
        messageView = findViewById(R.id.hh_result_message);
        // The listener is read at click time, so it may be set after construction.
        findViewById(R.id.hh_result_close).setOnClickListener(v -> {
            if (resultListener != null) resultListener.onClose();
        });
    }

    public void setResultListener(OnResultNext listener) {
        resultListener = listener;
    }

    public void showRatingResult() {
        messageView.setText(R.string.hh_comment_result_rating);
    }

    public void showFeedbackResult() {
        messageView.setText(R.string.hh_comment_result_feedback);
    }
}
