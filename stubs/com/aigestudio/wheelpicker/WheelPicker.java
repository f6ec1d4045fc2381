// Stand-in for aigestudio WheelPicker 1.1: a scrolling wheel of items built on android.widget.NumberPicker.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SCROLLING = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final NumberPicker picker;
    private List data = new ArrayList();
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    public WheelPicker(Context context) { this(context, null); }

    /**
     * Only FrameLayout sees attrs here, whereas the library's WheelPicker reads its own styling
     * attributes from them.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (onWheelChangeListener != null) {
                // This stub reports the change in item index, whereas the library's wheel passes a
                // scroll offset in pixels.
                onWheelChangeListener.onWheelScrolled(newVal - oldVal);
                onWheelChangeListener.onWheelSelected(newVal);
            }
            if (onItemSelectedListener != null && newVal < data.size()) {
                onItemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
        picker.setOnScrollListener((view, scrollState) -> {
            if (onWheelChangeListener == null) return;
            onWheelChangeListener.onWheelScrollStateChanged(
                    scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE ? SCROLL_STATE_IDLE
                            : scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ? SCROLL_STATE_DRAGGING : SCROLL_STATE_SCROLLING);
        });
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        String[] labels = new String[this.data.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(this.data.get(i));
        int keep = picker.getValue();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(keep, labels.length - 1)));
    }

    public List getData() { return data; }

    public void setSelectedItemPosition(int position) { setSelectedItemPosition(position, true); }

    /**
     * animated is ignored and the value jumps at once, whereas the library can scroll to the item
     * with animation.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        picker.setValue(Math.max(0, Math.min(position, picker.getMaxValue())));
    }

    public int getSelectedItemPosition() { return picker.getValue(); }

    public int getCurrentItemPosition() { return picker.getValue(); }

    public void setCyclic(boolean isCyclic) { picker.setWrapSelectorWheel(isCyclic); }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { onItemSelectedListener = listener; }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) { onWheelChangeListener = listener; }
}
