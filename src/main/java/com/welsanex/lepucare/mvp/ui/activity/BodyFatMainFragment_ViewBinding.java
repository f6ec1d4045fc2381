/*
 * Connects a BodyFatMainFragment to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each id under source and stores the typed view in the matching fragment
 * field. For clickable ids it also attaches a debouncing click listener that forwards to a
 * fragment method. Views that carry listeners are kept in this object's own fields, because
 * several of them have no fragment field, so that unbind can detach every listener. Construction
 * needs the layout to exist already, and unbind may run only once because a second call throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welsanex.db.R;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;

public class BodyFatMainFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; set in the constructor and cleared by unbind, which uses null here to detect a
   * repeated call.
   */
  public BodyFatMainFragment mainFragment;

  /**
   * Holds the test view so unbind can remove its click listener; each View field below plays the
   * same role for one clickable id.
   */
  public View testView;

  public View downLoadBtnView;

  public View memberView;

  public View scrollTopView;

  public View boundToolbarRightView;

  public View trendChartView;

  public View timeSelectView;

  public View topView;

  /**
   * Each required lookup throws IllegalStateException when the id is missing from source or the
   * view has another type, so the layout must contain every id listed here; this must run on the
   * UI thread.
   */
  @UiThread
  public BodyFatMainFragment_ViewBinding(final BodyFatMainFragment target, View source) {
    this.mainFragment = target;

    target.weightChangeImg = Utils.findRequiredViewAsType(source, R.id.weight_change_img, "field 'weightChangeImg'", ImageView.class);
    target.fatChangeImg = Utils.findRequiredViewAsType(source, R.id.fat_change_img, "field 'fatChangeImg'", ImageView.class);
    target.weightOfBody = Utils.findRequiredViewAsType(source, R.id.weight_of_body, "field 'weightOfBody'", TextView.class);
    target.chartWeight = Utils.findRequiredViewAsType(source, R.id.chart_weight, "field 'chartWeight'", FatScaleItemRecentChangesView.class);
    target.weightOfFat = Utils.findRequiredViewAsType(source, R.id.weight_of_fat, "field 'weightOfFat'", TextView.class);
    target.chartFat = Utils.findRequiredViewAsType(source, R.id.chart_fat, "field 'chartFat'", FatScaleItemRecentChangesView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // This view serves as both a field and a click target: it is found once, cast for the field,
    // kept for unbinding, then given its listener.
    view = Utils.findRequiredView(source, R.id.test, "field 'test' and method 'onClickTest'");
    target.test = Utils.castView(view, R.id.test, "field 'test'", TextView.class);
    testView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // dispatched, so a fast double tap calls onClickTest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTest(p0);
      }
    });
    target.llTipWeightChange = Utils.findRequiredViewAsType(source, R.id.ll_tip_weight_change, "field 'llTipWeightChange'", LinearLayout.class);
    target.llTipFatChange = Utils.findRequiredViewAsType(source, R.id.ll_tip_fat_change, "field 'llTipFatChange'", LinearLayout.class);
    target.tvTipWeightChangeEnglish = Utils.findRequiredViewAsType(source, R.id.tv_tip_weight_change_english, "field 'tvTipWeightChangeEnglish'", TextView.class);
    target.tvTipFatChangeEnglish = Utils.findRequiredViewAsType(source, R.id.tv_tip_fat_change_english, "field 'tvTipFatChangeEnglish'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvBodyFat = Utils.findRequiredViewAsType(source, R.id.tv_body_fat, "field 'mTvBodyFat'", TextView.class);
    target.mViewLineWeight = Utils.findRequiredView(source, R.id.view_line_weight, "field 'mViewLineWeight'");
    target.mViewLineBodyFat = Utils.findRequiredView(source, R.id.view_line_body_fat, "field 'mViewLineBodyFat'");
    // The field named for a unit value is filled from the tv_unit_kg id, so renaming either side
    // means keeping the pair in step.
    target.mTvUnitValue = Utils.findRequiredViewAsType(source, R.id.tv_unit_kg, "field 'mTvUnitValue'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mChartViewPager = Utils.findRequiredViewAsType(source, R.id.chart_view_pager, "field 'mChartViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.down_load_btn, "field 'downLoadBtn' and method 'startTest'");
    target.downLoadBtn = Utils.castView(view, R.id.down_load_btn, "field 'downLoadBtn'", Button.class);
    downLoadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTest(p0);
      }
    });
    target.switchUserIv = Utils.findRequiredViewAsType(source, R.id.switch_user_iv, "field 'switchUserIv'", ImageView.class);
    target.headerMemberImg = Utils.findRequiredViewAsType(source, R.id.header_member_img, "field 'headerMemberImg'", ImageView.class);
    target.headerMemberText = Utils.findRequiredViewAsType(source, R.id.header_member_text, "field 'headerMemberText'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_tv, "field 'mTvBack'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    // The member view only triggers a method and has no fragment field, so this binding's field is
    // its sole reference.
    memberView = Utils.findRequiredView(source, R.id.member, "method 'onClickMember'");
    memberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMember(p0);
      }
    });
    scrollTopView = Utils.findRequiredView(source, R.id.scroll_top, "method 'scrollTopIv'");
    scrollTopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollTopIv(p0);
      }
    });
    // A single view is wired to two handlers: each click runs onClickBound first and then
    // onClickToolbarRight, so the second handler sees any state the first one left.
    boundToolbarRightView = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickBound' and method 'onClickToolbarRight'");
    boundToolbarRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBound(p0);
        target.onClickToolbarRight(p0);
      }
    });
    trendChartView = Utils.findRequiredView(source, R.id.trend_chart_layout, "method 'trendChart'");
    trendChartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trendChart(p0);
      }
    });
    timeSelectView = Utils.findRequiredView(source, R.id.time_select, "method 'onSelectTime'");
    timeSelectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTime(p0);
      }
    });
    topView = Utils.findRequiredView(source, R.id.top, "method 'onClickTop'");
    topView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTop(p0);
      }
    });
  }

  /**
   * Clears the fragment reference first, then nulls every view field on the fragment and removes
   * all eight click listeners, leaving no path from the views back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    BodyFatMainFragment target = this.mainFragment;
    // A second call finds null here and fails instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mainFragment = null;

    target.weightChangeImg = null;
    target.fatChangeImg = null;
    target.weightOfBody = null;
    target.chartWeight = null;
    target.weightOfFat = null;
    target.chartFat = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.test = null;
    target.llTipWeightChange = null;
    target.llTipFatChange = null;
    target.tvTipWeightChangeEnglish = null;
    target.tvTipFatChangeEnglish = null;
    target.mTvWeight = null;
    target.mTvBodyFat = null;
    target.mViewLineWeight = null;
    target.mViewLineBodyFat = null;
    target.mTvUnitValue = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvYear = null;
    target.mChartViewPager = null;
    target.downLoadBtn = null;
    target.switchUserIv = null;
    target.headerMemberImg = null;
    target.headerMemberText = null;
    target.mTvRight = null;
    target.mTvBack = null;
    target.appBar = null;

    // Listeners are removed before the references are dropped; nulling only the field would leave
    // the view still calling into the fragment.
    testView.setOnClickListener(null);
    testView = null;
    downLoadBtnView.setOnClickListener(null);
    downLoadBtnView = null;
    memberView.setOnClickListener(null);
    memberView = null;
    scrollTopView.setOnClickListener(null);
    scrollTopView = null;
    boundToolbarRightView.setOnClickListener(null);
    boundToolbarRightView = null;
    trendChartView.setOnClickListener(null);
    trendChartView = null;
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;
    topView.setOnClickListener(null);
    topView = null;
  }
}
