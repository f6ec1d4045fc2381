/*
 * Turns off ViewPager's touch handling. onInterceptTouchEvent returning false leaves every gesture
 * with the children. onTouchEvent returning false means the pager consumes nothing that reaches
 * it, so it can never start a drag.
 */
package com.evvelor.lib.vbeat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through setCurrentItem (tabs, buttons, bottom navigation);
 * swipe gestures are left to the child pages, so charts inside can be dragged horizontally.
 */
public class NoSwipeViewPager extends ViewPager {

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unconsumed events pass back up to the parent, so outer views still receive them.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Without swiping there is no drag to follow, so the switch is immediate.
        super.setCurrentItem(item, false);
    }
}
