/*
 * Connects DatePopForBodyFatMain to its inflated layout. The constructor looks up the calendar,
 * calendar layout and header views by id, stores them in the target's fields, and hooks the before
 * and next buttons to onClickBefore and onClickNext. unbind undoes this once, clearing those
 * fields and the button listeners; the popup calls it from onDismiss.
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

public class DatePopForBodyFatMain_ViewBinding implements Unbinder {
  public DatePopForBodyFatMain target;

  public View viewBefore;

  public View viewNext;

  @UiThread
  public DatePopForBodyFatMain_ViewBinding(DatePopForBodyFatMain target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the message.
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.before_button, "method 'onClickBefore'");
    // The button views are kept so that unbind can later detach their listeners.
    viewBefore = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap pages only one month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBefore();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onClickNext'");
    viewNext = view;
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
    DatePopForBodyFatMain target = this.target;
    // A second call throws, which is why the popup sets its unbinder to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mTvDate = null;

    viewBefore.setOnClickListener(null);
    viewBefore = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
