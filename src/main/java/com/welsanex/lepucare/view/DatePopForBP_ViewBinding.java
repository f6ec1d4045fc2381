/*
 * Connects DatePopForBP to its layout. The calendar layout, calendar view and date text are looked
 * up by id, and the previous and next buttons get debouncing listeners that page the calendar.
 * unbind nulls those fields and detaches both listeners, and the popup's async callback checks for
 * the null mCalendarView this leaves.
 */
package com.welsanex.lepucare.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.welsanex.db.R;

public class DatePopForBP_ViewBinding implements Unbinder {
  public DatePopForBP target;

  public View beforeView;

  public View nextView;

  @UiThread
  public DatePopForBP_ViewBinding(final DatePopForBP target, View source) {
    this.target = target;

    View view;
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The paging buttons have no fields on the target. Their views are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_before, "method 'onClickBefore'");
    beforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBefore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePopForBP target = this.target;
    // Only one unbind is allowed; DatePopForBP clears its unbinder reference after unbinding to
    // match this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mTvDate = null;

    beforeView.setOnClickListener(null);
    beforeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
