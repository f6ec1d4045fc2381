/*
 * Connects a BpTrendChartFragment to its four range buttons and its chart view, and undoes the
 * connection on unbind. Each button is stored in its field and also given a click listener that
 * forwards to the single onTimeBtnClick handler, which tells the buttons apart by id. The chart
 * view is only stored. unbind() clears the fragment fields, detaches all four listeners and may
 * run only once.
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
import com.welsanex.lepucare.view.chartview.bp.ChartView;

public class BpTrendChartFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the guard there relies on this.
   */
  private BpTrendChartFragment target;

  /**
   * Kept only so unbind() can detach the listener from this button.
   */
  private View viewTvBtnDay;

  private View viewTvBtnWeek;

  private View viewTvBtnMonth;

  private View viewTvBtnYear;

  /**
   * Runs on the UI thread once the layout exists under source. A missing id or a wrong view class
   * throws, and the quoted string names the field involved.
   */
  @UiThread
  public BpTrendChartFragment_ViewBinding(final BpTrendChartFragment target, View source) {
    this.target = target;

    View view;
    // Each button is looked up untyped, cast to TextView for its field, remembered for unbind,
    // then wired; the steps repeat in the same order for all four.
    view = Utils.findRequiredView(source, R.id.tv_btn_day, "field 'tvBtnDay' and method 'onTimeBtnClick'");
    target.tvBtnDay = Utils.castView(view, R.id.tv_btn_day, "field 'tvBtnDay'", TextView.class);
    viewTvBtnDay = view;
    // The debouncing listener filters rapid repeats before the tap reaches onTimeBtnClick, which
    // runs its own repeated-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_week, "field 'tvBtnWeek' and method 'onTimeBtnClick'");
    target.tvBtnWeek = Utils.castView(view, R.id.tv_btn_week, "field 'tvBtnWeek'", TextView.class);
    viewTvBtnWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_month, "field 'tvBtnMonth' and method 'onTimeBtnClick'");
    target.tvBtnMonth = Utils.castView(view, R.id.tv_btn_month, "field 'tvBtnMonth'", TextView.class);
    viewTvBtnMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_year, "field 'tvBtnYear' and method 'onTimeBtnClick'");
    target.tvBtnYear = Utils.castView(view, R.id.tv_btn_year, "field 'tvBtnYear'", TextView.class);
    viewTvBtnYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeBtnClick(p0);
      }
    });
    // The chart is bound last and has no listener; it receives input only through setRangeType
    // calls from the fragment.
    target.bpChartView = Utils.findRequiredViewAsType(source, R.id.bpChartView, "field 'bpChartView'", ChartView.class);
  }

  /**
   * Subclasses must call super. A second call throws IllegalStateException because the target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BpTrendChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any use of the buttons or the chart on the fragment, including
    // hideTimeButtons, would hit null.
    target.tvBtnDay = null;
    target.tvBtnWeek = null;
    target.tvBtnMonth = null;
    target.tvBtnYear = null;
    target.bpChartView = null;

    // Detaching each listener drops the view's hidden reference to the fragment before the local
    // reference is cleared.
    viewTvBtnDay.setOnClickListener(null);
    viewTvBtnDay = null;
    viewTvBtnWeek.setOnClickListener(null);
    viewTvBtnWeek = null;
    viewTvBtnMonth.setOnClickListener(null);
    viewTvBtnMonth = null;
    viewTvBtnYear.setOnClickListener(null);
    viewTvBtnYear = null;
  }
}
