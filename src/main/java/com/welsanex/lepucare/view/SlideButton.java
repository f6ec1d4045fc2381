/*
 * Wraps the project's SwitchButton so callers register a one-argument listener that receives only
 * the new checked state.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evvelor.lib.duoek.widget.SwitchButton;

/**
 * An on/off slide switch: the project's SwitchButton with a listener that only receives the new
 * state. A click toggles it and reports whether it is now open.
 */
public class SlideButton extends SwitchButton {

    public interface SlideButtonOnCheckedListener {
        void onCheckedChangeListener(boolean isOpen);
    }

    public SlideButton(Context context) {
        super(context);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null removes it. setChecked does not call the listener, only
     * a user toggle does.
     */
    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        if (listener == null) {
            setOnCheckedChangeListener(null);
        } else {
            // Adapts SwitchButton's two-argument change listener by discarding the view and
            // passing isChecked on unchanged.
            setOnCheckedChangeListener((view, isChecked) -> listener.onCheckedChangeListener(isChecked));
        }
    }
}
