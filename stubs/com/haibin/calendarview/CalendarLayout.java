// Stand-in for CalendarView 3.7 CalendarLayout: the container the code only uses as a layout type.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Does nothing here, unlike the library's animated expand and shrink.
     */
    public void expand() {}

    public void shrink() {}
}
