// Stand-in for SwipePanel 1.2 (com.blankj.swipepanel): detects a full horizontal edge swipe and reports it.
package com.blankj.swipepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipePanel extends FrameLayout {
    public static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;

    public interface OnFullSwipeListener {
        void onFullSwipe(int direction);
    }

    private OnFullSwipeListener listener;
    private float downX, downY;
    private boolean tracking;
    private final boolean[] open = new boolean[4];

    public SwipePanel(Context context) { this(context, null); }

    public SwipePanel(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) { this.listener = listener; }

    public boolean isOpen(int direction) { return open[direction]; }

    public void close(int direction) { open[direction] = false; }

    public void close() { for (int i = 0; i < 4; i++) open[i] = false; }

    private float edge() { return 24 * getResources().getDisplayMetrics().density; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            tracking = downX < edge() || downX > getWidth() - edge();
        }
        return tracking && ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) return super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            // Only swipes from the left and right edges are tracked here, so TOP and BOTTOM are
            // never reported, unlike SwipePanel, which can also report full swipes from the top
            // and bottom edges.
            int direction = dx > 0 ? LEFT : RIGHT;
            if (Math.abs(dx) > getWidth() / 3f && listener != null) {
                open[direction] = true;
                listener.onFullSwipe(direction);
            }
            tracking = false;
        }
        return true;
    }
}
