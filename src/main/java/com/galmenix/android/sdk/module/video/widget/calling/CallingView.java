/*
 * Frame that inflates the calling layout and shows one CallingWidget view at a time inside its
 * calling_content container.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

public class CallingView extends FrameLayout {

    public FrameLayout contentLayout;

    public CallingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A new widget's view replaces everything in contentLayout; a null widget or a null view
     * leaves the current content as it is.
     */
    public void showWidget(CallingWidget callingWidget) {
        if (null != callingWidget) {
            View view = callingWidget.getWidgetView();
            if (null != view) {
                contentLayout.removeAllViews();
                contentLayout.addView(view);
            }
        }
    }

    /**
     * Runs from the constructor and sets contentLayout, which showWidget needs.
     */
    public final void initView() {
        inflate(getContext(), R.layout.hh_calling_layout, this);
        contentLayout = findViewById(R.id.calling_content);
    }

    public interface CallingWidget {
        View getWidgetView();
    }
}
