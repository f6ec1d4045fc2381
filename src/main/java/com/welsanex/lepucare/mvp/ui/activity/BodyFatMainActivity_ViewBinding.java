/*
 * Binds the body-fat screen's views by id into its fields, attaches its click handlers, and
 * releases all of them in unbind. The constructor looks up each id in the given root view and
 * casts it to the field's type; a missing id or a wrong type raises an error that names the field.
 * Three views also get debouncing listeners that forward to onClickToolbarRight, onClickTest and
 * onSelectTime. These views are kept in fields so unbind can detach them, and unbind can run only
 * once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;

public class BodyFatMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound screen; unbind nulls it, which is how a second unbind call is detected.
   */
  public BodyFatMainActivity target;

  /**
   * This and the two fields after it hold the views that carry listeners, so unbind can remove
   * those listeners.
   */
  public View publicToolbarRightView;

  public View testView;

  public View selectTimeView;

  /**
   * Must run on the UI thread with source as the root that holds every id below; each lookup fails
   * at once if its id is missing.
   */
  @UiThread
  public BodyFatMainActivity_ViewBinding(final BodyFatMainActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
    target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicTitle'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'headImg'", ImageView.class);
    // Uses a plain lookup followed by castView, rather than one typed lookup, because the same
    // view also needs a listener; the message names both the field and the method for errors.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "field 'publicToolbarRight' and method 'onClickToolbarRight'");
    target.publicToolbarRight = Utils.castView(view, R.id.public_toolbar_right, "field 'publicToolbarRight'", RelativeLayout.class);
    publicToolbarRightView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, on top of the
    // activity's own repeat-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickToolbarRight(clicked);
      }
    });
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.weightChangeImg = Utils.findRequiredViewAsType(source, R.id.img_weight, "field 'weightChangeImg'", ImageView.class);
    target.fatChangeImg = Utils.findRequiredViewAsType(source, R.id.img_fat, "field 'fatChangeImg'", ImageView.class);
    target.weightOfBody = Utils.findRequiredViewAsType(source, R.id.weight_of_body, "field 'weightOfBody'", TextView.class);
    target.chartWeight = Utils.findRequiredViewAsType(source, R.id.chart_weight, "field 'chartWeight'", FatScaleItemRecentChangesView.class);
    target.weightOfFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'weightOfFat'", TextView.class);
    target.chartFat = Utils.findRequiredViewAsType(source, R.id.chart_fat, "field 'chartFat'", FatScaleItemRecentChangesView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.test, "field 'test' and method 'onClickTest'");
    target.test = Utils.castView(view, R.id.test, "field 'test'", TextView.class);
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTest(clicked);
      }
    });
    target.llTipWeightChange = Utils.findRequiredViewAsType(source, R.id.ll_weight_change, "field 'llTipWeightChange'", LinearLayout.class);
    target.llTipFatChange = Utils.findRequiredViewAsType(source, R.id.ll_fat_change, "field 'llTipFatChange'", LinearLayout.class);
    target.tvTipWeightChangeEnglish = Utils.findRequiredViewAsType(source, R.id.tv_weight_change_english, "field 'tvTipWeightChangeEnglish'", TextView.class);
    target.tvTipFatChangeEnglish = Utils.findRequiredViewAsType(source, R.id.tv_fat_change_english, "field 'tvTipFatChangeEnglish'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvBodyFat = Utils.findRequiredViewAsType(source, R.id.tv_bodyfat, "field 'mTvBodyFat'", TextView.class);
    // The underline fields are typed View, so they need no cast.
    target.mViewLineWeight = Utils.findRequiredView(source, R.id.view_line_weight, "field 'mViewLineWeight'");
    target.mViewLineBodyFat = Utils.findRequiredView(source, R.id.view_line_bodyfat, "field 'mViewLineBodyFat'");
    target.mTvUnitValue = Utils.findRequiredViewAsType(source, R.id.tv_unit_value, "field 'mTvUnitValue'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mChartViewPager = Utils.findRequiredViewAsType(source, R.id.chart_view_pager, "field 'mChartViewPager'", ViewPager.class);
    // ll_calendar_traction has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_calendar_traction, "method 'onSelectTime'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectTime(clicked);
      }
    });
  }

  /**
   * Nulls the target first so a second call throws IllegalStateException. It then nulls every view
   * field and detaches and drops the three listeners, releasing this object's references to the
   * activity's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BodyFatMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarBackImg = null;
    target.publicToolbarBack = null;
    target.publicTitle = null;
    target.headImg = null;
    target.publicToolbarRight = null;
    target.publicToolbar = null;
    target.mTvUserName = null;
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

    // The listeners hold the target, so they are removed here rather than left on views that may
    // outlive the binding.
    publicToolbarRightView.setOnClickListener(null);
    publicToolbarRightView = null;
    testView.setOnClickListener(null);
    testView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
  }
}
