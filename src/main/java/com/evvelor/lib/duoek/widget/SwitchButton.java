/*
 * On/off switch drawn in code. A click handler set up in the constructor flips the checked state
 * if setCheckEnable has not turned that off, then calls the listener. setChecked only stores the
 * state and asks for a redraw, and onDraw draws the track and thumb for the current state.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A click toggles it when it is
 * enabled and checking is allowed (setCheckEnable), and tells the listener.
 */
public class SwitchButton extends View {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private boolean checkEnable = true;
    /**
     * Only one listener is kept; setting another replaces it.
     */
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The listener hears only changes made by clicks. A direct setChecked call does not notify
        // it, and a blocked click changes nothing.
        setOnClickListener(v -> {
            if (checkEnable) {
                setChecked(!checked);
                if (listener != null) {
                    listener.onCheckedChanged(this, checked);
                }
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Requests a redraw so the thumb moves and the track color changes.
        invalidate();
    }

    public void setCheckEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb's radius is half the view height, so a view narrower than its height draws the
        // thumb past the track.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(checked ? Color.rgb(0x2e, 0xb3, 0x6b) : Color.LTGRAY);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb sits at the right end when checked and the left end when not, at 85% of the
        // track's end radius so a rim of the track shows around it.
        canvas.drawCircle(checked ? w - r : r, r, r * 0.85f, paint);
    }
}
