// Stand-in for Android-PickerView 4.x view.TimePickerView: year/month/day/hour/minute/second wheels within a range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] base = new int[6];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar start, Calendar end, String title, boolean outSideCancelable) {
        super(context);
        this.listener = listener;
        this.start = start;
        this.end = end;
        if (title != null) setTitleText(title);
        setOutSideCancelable(outSideCancelable);
        boolean[] shown = type != null && type.length == 6 ? type : new boolean[]{true, true, true, false, false, false};
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            wheels[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheels[i].setOnValueChangedListener((p, o, n) -> {
                current.set(FIELDS[field], 1);
                readWheels();
                refresh();
            });
        }
        setDate(date != null ? date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        refresh();
    }

    private void clamp() {
        if (start != null && current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (end != null && current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    private void readWheels() {
        int year = base[0] + wheels[0].getValue();
        int month = wheels[1].getValue();
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, year);
        current.set(Calendar.MONTH, month);
        int day = Math.min(wheels[2].getValue() + 1, current.getActualMaximum(Calendar.DAY_OF_MONTH));
        current.set(Calendar.DAY_OF_MONTH, day);
        current.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        current.set(Calendar.MINUTE, wheels[4].getValue());
        current.set(Calendar.SECOND, wheels[5].getValue());
        clamp();
    }

    private void refresh() {
        int startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        int[] lo = {startYear, 0, 1, 0, 0, 0};
        int[] hi = {endYear, 11, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            base[i] = lo[i];
            List<String> labels = new ArrayList<>();
            for (int v = lo[i]; v <= hi[i]; v++) labels.add(i == 1 ? String.valueOf(v + 1) : String.valueOf(v));
            int visibility = wheels[i].getVisibility();
            fill(wheels[i], labels);
            wheels[i].setVisibility(visibility);
            wheels[i].setValue(current.get(FIELDS[i]) - lo[i]);
        }
    }

    @Override
    protected void onSubmit(View v) {
        readWheels();
        if (listener != null) listener.onTimeSelect(current.getTime(), v);
    }
}
