/*
 * Builds a horizontal control of up to four radio buttons (day, week, month, year) from a bit mask
 * and reports each button's check changes by index. The two-argument constructor reads the mask
 * from XML and calls setupButtons. The one-argument constructor adds no buttons, so setupButtons
 * has to be called by hand. Each button's callback looks up the listener only when it fires, so
 * setOnItemSelectListener can be called after setup. setSelected(int) checks a button by the same
 * index, and because the buttons are RadioGroup children, checking one unchecks the others.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welsanex.lepucare.R;

/**
 * 时间选择单选组
 */

public class TrendTimeSelector extends RadioGroup {

    /**
     * Adds no buttons, so every button field stays null until setupButtons is called.
     */
    public TrendTimeSelector(Context context) {
        super(context);
    }

    /**
     * Receives the index (0 day, 1 week, 2 month, 3 year) and the new checked state. When the
     * selection moves, the group unchecks the old button, so the listener gets one call with false
     * for the old index and one with true for the new one.
     */
    public interface OnItemSelectListener {
        void onSelected(int i, boolean isSelected);
    }

    public OnItemSelectListener listener;
    public RadioButton dayButton;
    public RadioButton weekButton;
    public RadioButton monthButton;
    public RadioButton yearButton;

    public TrendTimeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrendDaySelector);

        // Index 0 of the TrendDaySelector styleable holds the mask, one hex digit per button. For
        // example, 0x0101 gives day and month, and the default 0x1111 gives all four. The array is
        // recycled right after this single read.
        int i = typedArray.getInt(0, 0x1111);
        typedArray.recycle();
        setupButtons(i);
    }


    /**
     * Each set hex digit of i adds one button, always in the order day, week, month, year. Calling
     * it again appends more buttons and repoints the fields; it does not remove buttons added
     * earlier.
     */
    public final void setupButtons(int i) {
        // 设置单选选中背景
        setBackgroundResource(R.drawable.shape_bg_radiogroup);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Mask 0x0001 selects the day button. setButtonDrawable(null) hides the radio circle, so
        // only the text and the selector background show.
        if ((i & 0x0001) != 0) {
            dayButton = new RadioButton(getContext());
            dayButton.setText("日");
            dayButton.setGravity(Gravity.CENTER);
            dayButton.setButtonDrawable(null);
            // 设置单选的背景色
            dayButton.setBackgroundResource(R.drawable.bg_trend_day_selector);
            // Reports index 0. If no listener is set when the state changes, the event is simply
            // dropped.
            dayButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (getOnItemSelectListener() != null) {
                        getOnItemSelectListener().onSelected(0, isChecked);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row equally among however many buttons the
            // mask adds. The margins of 10 are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.leftMargin = 10;
            layoutParams.topMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.bottomMargin = 10;
            addView(dayButton, layoutParams);
        }
        if ((i & 0x0010) != 0) {
            weekButton = new RadioButton(getContext());
            weekButton.setText("周");
            weekButton.setButtonDrawable(null);
            weekButton.setGravity(Gravity.CENTER);
            weekButton.setBackgroundResource(R.drawable.bg_trend_day_selector);
            weekButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (getOnItemSelectListener() != null) {
                        getOnItemSelectListener().onSelected(1, isChecked);
                    }
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.leftMargin = 10;
            layoutParams.topMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.bottomMargin = 10;
            addView(weekButton, layoutParams);
        }
        if ((i & 0x0100) != 0) {
            monthButton = new RadioButton(getContext());
            monthButton.setText("月");
            monthButton.setButtonDrawable(null);
            monthButton.setGravity(Gravity.CENTER);
            monthButton.setBackgroundResource(R.drawable.bg_trend_day_selector);
            monthButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (getOnItemSelectListener() != null) {
                        getOnItemSelectListener().onSelected(2, isChecked);
                    }
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.leftMargin = 10;
            layoutParams.topMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.bottomMargin = 10;
            addView(monthButton, layoutParams);
        }
        if ((i & 0x1000) != 0) {
            yearButton = new RadioButton(getContext());
            yearButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (getOnItemSelectListener() != null) {
                        getOnItemSelectListener().onSelected(3, isChecked);
                    }
                }
            });
            yearButton.setText("年");
            yearButton.setButtonDrawable(null);
            yearButton.setGravity(Gravity.CENTER);
            yearButton.setBackgroundResource(R.drawable.bg_trend_day_selector);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.leftMargin = 10;
            layoutParams.topMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.bottomMargin = 10;
            addView(yearButton, layoutParams);
        }
    }

    private OnItemSelectListener getOnItemSelectListener() {
        return listener;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * For indexes 0 to 3, checks that button, which fires its callback only if it was not already
     * checked. Any other index, or a button the mask left out, does nothing. This overloads
     * View.setSelected(boolean) and does not override it.
     */
    public void setSelected(int i) {
        switch (i) {
            case 0:
                if (dayButton != null) {
                    dayButton.setChecked(true);
                }
                break;
            case 1:
                if (weekButton != null) {
                    weekButton.setChecked(true);
                }
                break;
            case 2:
                if (monthButton != null) {
                    monthButton.setChecked(true);
                }
                break;
            case 3:
                if (yearButton != null) {
                    yearButton.setChecked(true);
                }
                break;
        }
    }
}
