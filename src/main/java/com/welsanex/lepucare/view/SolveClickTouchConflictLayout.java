/*
 * Lets a drag move past the layout's children only when the finger travels more than 100 px
 * horizontally. Otherwise the children get the touch. onInterceptTouchEvent records the start
 * point on DOWN. On each MOVE it checks the movement against the system touch slop and then checks
 * the horizontal travel against slideThreshold, and it returns the result. Once the layout has
 * taken the gesture, onTouchEvent keeps currentX and currentY updated. Both methods read startX
 * and startY, which are only written on an intercepted DOWN.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import org.xutils.common.util.DensityUtil;

public class SolveClickTouchConflictLayout extends RelativeLayout {

    public float startX, startY;
    /**
     * The threshold is in raw pixels, not dp.
     */
    public final int slideThreshold = 100;
    public float currentX = 0, currentY = 0;
    public boolean intercepting;

    public SolveClickTouchConflictLayout(Context context) {
        super(context);
    }

    public SolveClickTouchConflictLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolveClickTouchConflictLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each new gesture starts without interception, so a decision from the previous
                // drag does not carry over.
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = ev.getX();
                currentY = ev.getY();

                // The slop test passes on movement along either axis, but only horizontal travel
                // decides. For example, a start at x=50 and a move to x=160 gives 110 > 100, so
                // the layout intercepts. A move to x=120 gives 70, and a purely vertical drag
                // gives 0, so in both cases the child keeps the touch.
                if (Math.abs(startX - ev.getX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || Math.abs(startY - ev.getY()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // Both directions apply the same rule: the absolute horizontal distance must
                    // be over slideThreshold.
                    if(currentX - startX > 0){
                        if(Math.abs(currentX - startX) > slideThreshold){
                            intercepting = true;
                        }else{
                            intercepting = false;
                        }
                    }else if(currentX - startX < 0){
                        if(Math.abs(currentX - startX) > slideThreshold){
                            intercepting = true;
                        }else {
                            intercepting = false;
                        }
                    } else {
                        intercepting = false;
                    }
                } else {
                    intercepting = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepting = false;
                break;
            default:
                break;
        }
        return intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN makes the following MOVE and UP events come here when no child
                // consumed the DOWN.
                return true;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                currentY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 判断滑动方向，目前不做处理
                if(startX - currentX > DensityUtil.dip2px(100)) {
                }
                if(startX - currentX < - DensityUtil.dip2px(100)) {
                }
                if(startY - currentY > DensityUtil.dip2px(100)) {
                }
                if(startY - currentY < - DensityUtil.dip2px(100)) {
                }
        }
        return super.onTouchEvent(event);
    }

    public void setmOnSlideListener(OnSlideListener mOnSlideListener) {
    }

    public interface OnSlideListener {
    }
}
