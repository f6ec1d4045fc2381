/*
 * A popup calendar on the shared popup_date_select layout. It slides in from above and back up on
 * dismiss, pages months with its before and next buttons, and rewrites its month header on each
 * month change. Its static formatMonthYear and monthAbbreviation build that header text, and
 * DatePopForBodyFatMain also uses them. The only constructor binds no views itself, and onDismiss
 * unbinds only when unbinder has been set.
 */
package com.welsanex.lepucare.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.welsanex.lepucare.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

import razerdp.basepopup.BasePopupWindow;

/**
 * Uses the same layout as the other date popups but has no day marks and no listener. A click only
 * calls dismiss(true), and no date is passed out.
 */
public class DatePopForEcg extends BasePopupWindow implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    public Unbinder unbinder;

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected DatePopForEcg() {
        super(null, 0, 0, 0);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_date_select);
    }

    public static String formatMonthYear(int year, int month) {
        // Non-Chinese locales get the abbreviation, a comma and the year, such as "Sept, Y" for
        // month 9. Chinese gets "Y-9", with no zero padding.
        if (!LocaleManager.isChinese()) {
            return monthAbbreviation(month) + ", " + year;
        } else {
            return year + "-" + month;
        }
    }
    /**
     * Maps 1..12 to three-letter names, except September, which is "Sept". Any other value leaves
     * null, which the concatenation in formatMonthYear prints as the text null.
     */
    public static String monthAbbreviation(int date) {
        String month = null;
        switch (date) {
            case 1:
                month = "Jan";
                break;
            case 2:
                month = "Feb";
                break;
            case 3:
                month = "Mar";
                break;
            case 4:
                month = "Apr";
                break;
            case 5:
                month = "May";
                break;
            case 6:
                month = "Jun";
                break;
            case 7:
                month = "Jul";
                break;
            case 8:
                month = "Aug";
                break;
            case 9:
                month = "Sept";
                break;
            case 10:
                month = "Oct";
                break;
            case 11:
                month = "Nov";
                break;
            case 12:
                month = "Dec";
                break;

        }
        return month;
    }


    @Override
    public Animation onCreateDismissAnimation() {
        // Moves from the shown position, 0, toward -1.0 over 300 ms; the show animation runs the
        // same range in reverse.
        return getTranslateVerticalAnimation(0.0F, -1.0F, 300);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(-1.0F, 0.0F, 300);
    }


    @OnClick(R.id.before_button)
    public void onClickBefore() {
        // The animated scroll changes the month, which reaches onMonthChange and updates the
        // header.
        mCalendarView.scrollToPre(true);
    }

    @OnClick(R.id.next_button)
    public void onClickNext() {
        mCalendarView.scrollToNext(true);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        // EMPTY means nothing was bound. Nulling afterwards keeps a later dismiss from calling
        // unbind a second time, which would throw.
        if (unbinder != null && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        unbinder = null;
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        String s = TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // A selection reported with isClick false leaves the popup open.
        if (isClick) {
            dismiss(true);
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // month arrives 1-based from the calendar view, the range formatMonthYear maps.
        String date = formatMonthYear(year, month);
        mTvDate.setText(date);
    }
}
