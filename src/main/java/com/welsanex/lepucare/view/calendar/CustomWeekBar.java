package com.welsanex.lepucare.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.welsanex.lepucare.R;

/**
 * 自定义周布局
 */

public class CustomWeekBar extends WeekBar {
    public CustomWeekBar(Context context) {
        super(context);
        // Each inflated child must be a TextView, because onWeekStartChange casts every child to one.
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onDateSelected(Calendar calendar, int i, boolean b) {
        // selectedIndex starts at 0, so the first call clears child 0. The new index comes from
        // getViewIndexByCalendar(calendar, i), not i itself.
        getChildAt(selectedIndex).setSelected(false);
        i = getViewIndexByCalendar(calendar, i);
        getChildAt(i).setSelected(true);
        selectedIndex = i;
    }

    public int selectedIndex;

    /**
     * A startDay of 1 uses the array as is, 2 shifts one forward with index 6 wrapping to 0, and
     * any other value shifts one back with index 0 wrapping to 6. For example, startDay 2 and
     * index 0 give stringArray[1]. The array needs at least seven entries.
     */
    private String getWeekLabel(int index, int startDay) {
        String[] stringArray = getContext().getResources().getStringArray(R.array.week_left);
        if (startDay == 1) {
            return stringArray[index];
        } else if (startDay == 2) {
            return index == 6 ? stringArray[0] : stringArray[index + 1];
        } else {
            return index == 0 ? stringArray[6] : stringArray[index - 1];
        }
    }

    @Override
    public void onWeekStartChange(int startDay) {
        for (int i = 0; i < this.getChildCount(); i++) {
            String week = getWeekLabel(i, startDay);
            TextView tv = (TextView) getChildAt(i);
            tv.setText(week);
        }
    }
}
