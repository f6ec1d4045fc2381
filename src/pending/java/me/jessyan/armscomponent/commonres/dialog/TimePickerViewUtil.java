package me.jessyan.armscomponent.commonres.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerViewUtil {


    ////////////////////////时间选择器//////////////////////////



    public static SimpleDateFormat createFormat(String format_mode) {
        return new SimpleDateFormat(format_mode, Locale.getDefault());
    }

    /**
     * Callback that receives the date the user confirmed in the picker.
     */
    public interface SelectTimerInterface {
        void onTimeSelected(Date date);
    }

    /**
     * Opens a picker at the given "yyyy-MM-dd" date. timerInterface must be non-null, since it is
     * called once a date is picked.
     */
    public static TimePickerView showTimePicker(Context context, String date,
                                                final SelectTimerInterface timerInterface) {
        Calendar selectedDate = Calendar.getInstance();
        if (StringUtils.b(date)) {
            selectedDate.setTime(new Date());
        } else {
            Date d = TimeUtils.k(date, createFormat("yyyy-MM-dd"));
            selectedDate.setTime(d);
        }

        // The selection callback forwards the picked date to timerInterface. The picker starts at
        // selectedDate.
        TimePickerBuilder timePickerView = new TimePickerBuilder(context,
                (selected, v) -> timerInterface.onTimeSelected(selected)).c(selectedDate);
        timePickerView.b(true);
        TimePickerView buildView = timePickerView.a();
        // Pins the picker content to the bottom at full width with no side margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        buildView.k().setLayoutParams(layoutParams);
        buildView.j().getWindow().setGravity(Gravity.BOTTOM);
        buildView.j().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 保证对话框定义的宽度全屏显示
        buildView.w();
        // The picker is returned so the caller can keep or dismiss it.
        return buildView;
    }
}
