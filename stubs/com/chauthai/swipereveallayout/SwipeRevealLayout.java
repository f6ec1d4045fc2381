// Stand-in for SwipeRevealLayout 1.4: main view (last child) slides left to reveal the secondary view (first child).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private SwipeListener swipeListener;
    ViewBinderHelper binder;
    String binderId;
    private boolean opened;
    private boolean lockDrag;
    private float downX;
    private float startTranslation;

    public SwipeRevealLayout(Context context) { this(context, null); }

    public SwipeRevealLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    private View mainView() { return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null; }

    private int revealWidth() { return getChildCount() > 1 ? getChildAt(0).getWidth() : 0; }

    public void setSwipeListener(SwipeListener listener) { swipeListener = listener; }

    public void setLockDrag(boolean lock) { lockDrag = lock; }

    public boolean isOpened() { return opened; }

    public boolean isClosed() { return !opened; }

    public void open(boolean animation) { moveTo(-revealWidth(), animation, true); }

    public void close(boolean animation) { moveTo(0, animation, false); }

    private void moveTo(float x, boolean animation, boolean open) {
        View main = mainView();
        if (main == null) return;
        if (animation) main.animate().translationX(x).setDuration(200).start(); else main.setTranslationX(x);
        // The binder and the listener hear of the new state at once, while the 200 ms animation
        // may still be running; the library reports opened or closed only once the view has
        // stopped moving.
        boolean changed = opened != open;
        opened = open;
        if (changed && binder != null) binder.onStateChanged(binderId, open);
        if (changed && swipeListener != null) {
            if (open) swipeListener.onOpened(this); else swipeListener.onClosed(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            View main = mainView();
            startTranslation = main == null ? 0 : main.getTranslationX();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null || lockDrag) return super.onTouchEvent(ev);
        int width = revealWidth();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(-width, Math.min(0, startTranslation + ev.getX() - downX));
                main.setTranslationX(x);
                if (swipeListener != null && width > 0) swipeListener.onSlide(this, -x / width);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the halfway point decides the outcome here, so a quick short swipe snaps
                // back; the library also opens or closes on the speed of a fling.
                if (-main.getTranslationX() > width / 2f) open(true); else close(true);
                return true;
            default:
                return true;
        }
    }
}
