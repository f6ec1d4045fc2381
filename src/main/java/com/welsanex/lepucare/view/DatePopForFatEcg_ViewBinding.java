/*
 * Connects a DatePopForFatEcg popup to its inflated layout. The constructor finds the calendar
 * layout, the calendar view and the date label by id and stores them straight into the popup's
 * fields. It then attaches debounced click listeners that forward the previous and next buttons to
 * onClickBefore and onClickNext. unbind undoes all of this exactly once.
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
import com.welsanex.lepucare.R;

public class DatePopForFatEcg_ViewBinding implements Unbinder {
  public DatePopForFatEcg target;

  public View view150;

  public View view152;

  @UiThread
  public DatePopForFatEcg_ViewBinding(final DatePopForFatEcg target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, so a layout without
    // any of these views fails here at bind time rather than later.
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.mCalendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clickBefore, "method 'onClickBefore'");
    view150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBefore();
      }
    });
    view = Utils.findRequiredView(source, R.id.clickNext, "method 'onClickNext'");
    view152 = view;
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
    DatePopForFatEcg target = this.target;
    // A second unbind throws, so callers must guard against calling it twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mTvDate = null;

    // Dropping the listeners keeps the buttons from holding the popup after unbinding.
    view150.setOnClickListener(null);
    view150 = null;
    view152.setOnClickListener(null);
    view152 = null;
  }
}
