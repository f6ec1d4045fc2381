/*
 * A ViewPager that refuses all touch input, so its pages change only when code selects them.
 */
package com.welsanex.lepucare.view.o2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the O2 record charts (oxygen, drops, score). Pages are chosen by the chart tabs, so the
 * pager never takes horizontal drags away from the charts it holds.
 */
public class O2ChartViewPager extends ViewPager {

    public O2ChartViewPager(Context context) {
        super(context);
    }

    public O2ChartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves horizontal drags with the child charts.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false hands any touch that reaches the pager back to its parent, so no swipe
        // ever turns a page.
        return false;
    }
}
