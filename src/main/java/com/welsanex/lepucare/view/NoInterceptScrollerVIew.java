/*
 * A ScrollView that never intercepts touches on their way to its children, so child views receive
 * every gesture, including drags that would otherwise start a scroll; it scrolls only from touches
 * no child consumes.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NoInterceptScrollerVIew extends ScrollView {

    public NoInterceptScrollerVIew(Context context) {
        super(context);
    }

    public NoInterceptScrollerVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoInterceptScrollerVIew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;//不拦截事件
    }
}
