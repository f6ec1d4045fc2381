/*
 * Opens a full-width date picker dialog anchored to the bottom of the screen, preset to a given
 * day, and hands the chosen Date back through SelectTimerInterface. showTimePicker parses the
 * optional date string with a yyyy-MM-dd formatter from createFormat and builds the picker with
 * that preset. It then stretches and bottom-aligns both the picker's container and its dialog
 * window before showing it. The returned picker is already visible, so a caller can keep it to
 * dismiss it later.
 */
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
        // Builds a new formatter on every call, because SimpleDateFormat is not thread-safe; the
        // device locale only affects text fields such as month names.
        return new SimpleDateFormat(format_mode, Locale.getDefault());
    }

    public interface SelectTimerInterface {
        void onTimeSelected(Date date);
    }

    public static TimePickerView showTimePicker(Context context, String date,
                                                final SelectTimerInterface timerInterface) {
        Calendar selectedDate = Calendar.getInstance();
        // A null or empty date falls back to the current moment.
        if (StringUtils.isEmpty(date)) {
            selectedDate.setTime(new Date());
        } else {
            // Only the day is taken from the text, which must match the yyyy-MM-dd pattern.
            Date d = TimeUtils.string2Date(date, createFormat("yyyy-MM-dd"));
            selectedDate.setTime(d);
        }

        // The lambda forwards the picked date to the caller's callback, so timerInterface must be
        // non-null by the time the user confirms a date.
        TimePickerBuilder timePickerView = new TimePickerBuilder(context,
                (selected, v) -> timerInterface.onTimeSelected(selected)).setDate(selectedDate);
        // Dialog mode puts the picker in its own Dialog, which getDialog() and
        // getDialogContainerLayout() below depend on.
        timePickerView.isDialog(true);
        TimePickerView buildView = timePickerView.build();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        // The container spans the full width with no side margins and sits at the bottom of its
        // parent.
        buildView.getDialogContainerLayout().setLayoutParams(layoutParams);
        buildView.getDialog().getWindow().setGravity(Gravity.BOTTOM);
        buildView.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 保证对话框定义的宽度全屏显示
        buildView.show();
        return buildView;
    }
}
