/*
 * A plain dialog whose builder creates an empty frame as content and, only for the loading icon
 * type, centres a spinner in it. Any other type, including the default 0 when setIconType is never
 * called, leaves the frame empty.
 */
package com.galmenix.android.sdk.uikit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Small centred dialog; icon type 1 shows a loading spinner.
 */
public class HHTipDialog extends Dialog {
    public static final int ICON_TYPE_LOADING = 1;

    public HHTipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int iconType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public HHTipDialog create() {
            HHTipDialog dialog = new HHTipDialog(context);
            FrameLayout content = new FrameLayout(context);
            if (iconType == ICON_TYPE_LOADING) {
                // The spinner keeps its own size and sits in the middle of the frame through the
                // centre gravity.
                content.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            dialog.setContentView(content);
            return dialog;
        }
    }
}
