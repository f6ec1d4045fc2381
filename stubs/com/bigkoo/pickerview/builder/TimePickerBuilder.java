// Stand-in for Android-PickerView 4.x builder.TimePickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type;
    private Calendar date, start, end;
    private String title;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }
    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) { this.start = startDate; this.end = endDate; return this; }
    public TimePickerBuilder setTitleText(String text) { this.title = text; return this; }
    /**
     * The size is ignored here, while the library applies it to the title text.
     */
    public TimePickerBuilder setTitleSize(int size) { return this; }
    /**
     * The flag is ignored in this stub; in the library, true shows the picker in a dialog instead
     * of over the activity's decor view.
     */
    public TimePickerBuilder isDialog(boolean isDialog) { return this; }
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { this.outSideCancelable = cancelable; return this; }
    // Appearance options: the stand-in's wheels keep their own labels, colours and window.
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) { return this; }
    public TimePickerBuilder isCyclic(boolean cyclic) { return this; }
    public TimePickerBuilder setTextColorCenter(int color) { return this; }
    public TimePickerBuilder setDecorView(android.view.ViewGroup decorView) { return this; }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, date, start, end, title, outSideCancelable);
    }
}
