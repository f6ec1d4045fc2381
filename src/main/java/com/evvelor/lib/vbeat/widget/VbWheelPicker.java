/*
 * clearSelection feeds the wheel a synthetic cancel event, which ends its gesture handling. It
 * then drops any pending long press and the wheel's focus.
 */
package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Wheel picker of the heart-rate target screen. Adds clearSelection, used before the wheel's data is
 * rebuilt from the other wheel's value: it ends any drag the wheel is still handling so no stale
 * selection is delivered for the old data. The selected position itself is kept.
 */
public class VbWheelPicker extends WheelPicker {

    public VbWheelPicker(Context context) {
        super(context);
    }

    public VbWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearSelection() {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at point 0,0 with no meta state; the position
        // doesn't matter for a cancel.
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
        dispatchTouchEvent(cancel);
        // Obtained events come from a pool and go back to it through recycle once dispatched.
        cancel.recycle();
        cancelLongPress();
        clearFocus();
    }
}
