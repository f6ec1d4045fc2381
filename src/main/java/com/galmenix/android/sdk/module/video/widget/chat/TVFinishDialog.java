/*
 * Shows a two-button AlertDialog on each call; the negative button only closes it, and the
 * listener runs only after the positive one.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.galmenix.android.sdk.R;
import com.orhanobut.logger.Logger;

/**
 * Asks on the TV whether to end the consultation; only the confirm button ends it.
 */
public final class TVFinishDialog {

    public interface OnFinishListener {
        void onFinish();
    }

    private TVFinishDialog() {
    }

    public static void show(Context context, OnFinishListener listener) {
        try {
            new AlertDialog.Builder(context)
                    .setMessage(R.string.hh_tv_finish_message)
                    .setNegativeButton(R.string.hh_tv_finish_continue, null)
                    .setPositiveButton(R.string.hh_tv_finish_confirm, (dialog, which) -> {
                        // Dismisses first, so the dialog is gone before the listener's work
                        // begins.
                        dialog.dismiss();
                        listener.onFinish();
                    })
                    .show();
        } catch (Exception e) {
            // Any failure to build or show the dialog, such as a context whose window is gone, is
            // only logged, and the listener is not called.
            Logger.d("TVFinishDialog error:" + e.getMessage());
        }
    }
}
