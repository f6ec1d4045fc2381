/*
 * Inflates a layout holding the sleep chart, a date label, a divider and an empty-state view, then
 * exposes the chart and a call that shows the empty state.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.welsanex.lepucare.R;

/**
 * 睡眠数据视图布局
 */
public class SleepViewLayout extends LinearLayout implements LifecycleObserver {

    public SleepView sleepView;
    public View emptyView;
    public TextView dateView;
    public View dividerView;

    public SleepViewLayout(Context context) {
        this(context, null);
    }

    public SleepViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation attaches the children to this layout, which must happen before bindViews looks
        // them up.
        inflate(context, R.layout.view_sleep_layout, this);
        bindViews();
    }

    public final void bindViews() {
        emptyView = findViewById(R.id.sleep_empty_view);
        dividerView = findViewById(R.id.sleep_dividerView);
        sleepView = findViewById(R.id.sleep_view);
        dateView = findViewById(R.id.sleep_dateView);
    }

    public SleepView getSleepView() {
        return sleepView;
    }

    public void setNoData() {
        // Only shows the empty view; the chart's visibility and data are left as they are.
        emptyView.setVisibility(View.VISIBLE);
        invalidate();
    }
}
