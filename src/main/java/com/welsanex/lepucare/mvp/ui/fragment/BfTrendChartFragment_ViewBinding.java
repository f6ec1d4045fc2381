/*
 * Connects a BfTrendChartFragment to its inflated layout with ButterKnife: the constructor looks
 * up six TextView buttons and a NoSwipeViewPager by id, stores them in the fragment's fields, and
 * installs debounced click listeners. The day, week, month and year buttons all call
 * onTimeBtnClick, and the weight and fat buttons both call onItemBtnClick, so each handler must
 * use the View passed in to tell its buttons apart. The binder keeps its own reference to each
 * clickable view so that unbind can remove the listeners after the fragment's fields are cleared.
 * unbind may run only once per binder.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.evvelor.lib.vbeat.widget.NoSwipeViewPager;

public class BfTrendChartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private BfTrendChartFragment target;

  /**
   * Kept apart from target.tvBtnDay because unbind nulls the fragment field before it removes this
   * view's listener; the same holds for the other five view fields below.
   */
  private View viewTvBtnDay;

  private View viewTvBtnWeek;

  private View viewTvBtnMonth;

  private View viewTvBtnYear;

  private View viewTvBtnWeight;

  private View viewTvBtnFat;

  @UiThread
  public BfTrendChartFragment_ViewBinding(final BfTrendChartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_btn_day, "field 'tvBtnDay' and method 'onTimeBtnClick'");
    target.tvBtnDay = Utils.castView(view, R.id.tv_btn_day, "field 'tvBtnDay'", TextView.class);
    viewTvBtnDay = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it is re-enabled after
    // the first one, then forwards to doClick; all four period buttons forward to the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_week, "field 'tvBtnWeek' and method 'onTimeBtnClick'");
    target.tvBtnWeek = Utils.castView(view, R.id.tv_btn_week, "field 'tvBtnWeek'", TextView.class);
    viewTvBtnWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_month, "field 'tvBtnMonth' and method 'onTimeBtnClick'");
    target.tvBtnMonth = Utils.castView(view, R.id.tv_btn_month, "field 'tvBtnMonth'", TextView.class);
    viewTvBtnMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_year, "field 'tvBtnYear' and method 'onTimeBtnClick'");
    target.tvBtnYear = Utils.castView(view, R.id.tv_btn_year, "field 'tvBtnYear'", TextView.class);
    viewTvBtnYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeBtnClick(v);
      }
    });
    // The weight and fat buttons share onItemBtnClick, which is separate from the handler used by
    // the period buttons.
    view = Utils.findRequiredView(source, R.id.tv_btn_weight, "field 'tvBtnWeight' and method 'onItemBtnClick'");
    target.tvBtnWeight = Utils.castView(view, R.id.tv_btn_weight, "field 'tvBtnWeight'", TextView.class);
    viewTvBtnWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_fat, "field 'tvBtnFat' and method 'onItemBtnClick'");
    target.tvBtnFat = Utils.castView(view, R.id.tv_btn_fat, "field 'tvBtnFat'", TextView.class);
    viewTvBtnFat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemBtnClick(v);
      }
    });
    // The pager has no click handler, so it is found and cast in one call and needs no binder view
    // field.
    target.mChartViewPager = Utils.findRequiredViewAsType(source, R.id.vp_trend_charts, "field 'mChartViewPager'", NoSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BfTrendChartFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnDay = null;
    target.tvBtnWeek = null;
    target.tvBtnMonth = null;
    target.tvBtnYear = null;
    target.tvBtnWeight = null;
    target.tvBtnFat = null;
    target.mChartViewPager = null;

    // Removing each listener drops the anonymous listener's reference to the fragment from views
    // that may still exist.
    viewTvBtnDay.setOnClickListener(null);
    viewTvBtnDay = null;
    viewTvBtnWeek.setOnClickListener(null);
    viewTvBtnWeek = null;
    viewTvBtnMonth.setOnClickListener(null);
    viewTvBtnMonth = null;
    viewTvBtnYear.setOnClickListener(null);
    viewTvBtnYear = null;
    viewTvBtnWeight.setOnClickListener(null);
    viewTvBtnWeight = null;
    viewTvBtnFat.setOnClickListener(null);
    viewTvBtnFat = null;
  }
}
