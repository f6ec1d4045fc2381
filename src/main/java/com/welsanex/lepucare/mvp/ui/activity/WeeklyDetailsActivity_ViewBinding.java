/*
 * Connects WeeklyDetailsActivity's view fields to views found under a root view and routes clicks
 * on the share icon to the activity's onClick. Each lookup throws when the id is missing or the
 * view has the wrong type. unbind reverses this by setting every field to null and removing the
 * click listener; it may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.HorizontalChartView;
import com.welsanex.lepucare.view.PieView;

public class WeeklyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public WeeklyDetailsActivity activity;

  /**
   * Kept so unbind can remove the click listener from the share icon.
   */
  public View shareView;

  @UiThread
  public WeeklyDetailsActivity_ViewBinding(WeeklyDetailsActivity activity, View source) {
    this.activity = activity;
    activity.pieview = Utils.findRequiredViewAsType(source, R.id.pieview, "field 'pieview'", PieView.class);
    activity.chartview = Utils.findRequiredViewAsType(source, R.id.chartview, "field 'chartview'", HorizontalChartView.class);
    activity.tvDetailsControl = Utils.findRequiredViewAsType(source, R.id.tv_details_control, "field 'tvDetailsControl'", TextView.class);
    activity.tvDetailsVolatility = Utils.findRequiredViewAsType(source, R.id.tv_details_volatility, "field 'tvDetailsVolatility'", TextView.class);
    activity.tvDetailsTrend = Utils.findRequiredViewAsType(source, R.id.tv_details_trend, "field 'tvDetailsTrend'", TextView.class);
    activity.tvDetailsRhythm = Utils.findRequiredViewAsType(source, R.id.tv_details_rhythm, "field 'tvDetailsRhythm'", TextView.class);
    activity.tvDetailsRhythmText = Utils.findRequiredViewAsType(source, R.id.tv_details_rhythm_text, "field 'tvDetailsRhythmText'", TextView.class);
    activity.tvMeasureAdviceText = Utils.findRequiredViewAsType(source, R.id.tv_measure_advice_text, "field 'tvMeasureAdviceText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.public_toolbar_right_iv, "field 'ivshare' and method 'onClick'");
    activity.ivshare = Utils.castView(view, R.id.public_toolbar_right_iv, "field 'ivshare'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on the one before, so one
    // tap starts a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first one has already set activity to
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    WeeklyDetailsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.pieview = null;
    activity.chartview = null;
    activity.tvDetailsControl = null;
    activity.tvDetailsVolatility = null;
    activity.tvDetailsTrend = null;
    activity.tvDetailsRhythm = null;
    activity.tvDetailsRhythmText = null;
    activity.tvMeasureAdviceText = null;
    activity.ivshare = null;
    activity.scrollview = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
