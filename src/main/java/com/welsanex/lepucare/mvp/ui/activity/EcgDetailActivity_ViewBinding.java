/*
 * Looks up the ECG detail screen's waveform view and its text views in the given root and stores
 * them in the activity's fields. It also gives the gain label a debounced click that calls
 * onClickGain. unbind reverses both steps and may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.view.EcgViewPath;

/**
 * Binds EcgDetailActivity's views and click handlers from the root view; unbind() clears them again.
 */
public class EcgDetailActivity_ViewBinding implements Unbinder {
  public EcgDetailActivity target;

  /**
   * Holds the gain label a second time, apart from mTvGain, so unbind can still remove its click
   * listener after the activity's fields are nulled.
   */
  public View view_tvGain;

  @UiThread
  public EcgDetailActivity_ViewBinding(final EcgDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mEcgViewPath = Utils.findRequiredViewAsType(source, R.id.ecg_view_path, "field 'mEcgViewPath'", EcgViewPath.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_measure_time, "field 'mTvTime'", TextView.class);
    target.mTvHr = Utils.findRequiredViewAsType(source, R.id.tv_hr, "field 'mTvHr'", TextView.class);
    target.mTvGain = Utils.findRequiredViewAsType(source, R.id.tvGain, "field 'mTvGain'", TextView.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mTvAi = Utils.findRequiredViewAsType(source, R.id.tv_ai_diagnosis, "field 'mTvAi'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    // The same tvGain view already stored in mTvGain is looked up again; the description names the
    // method, so a missing view is reported against onClickGain.
    view = Utils.findRequiredView(source, R.id.tvGain, "method 'onClickGain'");
    view_tvGain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGain(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the exception above instead of
    // nulling everything twice.
    this.target = null;

    target.mEcgViewPath = null;
    target.mTvTime = null;
    target.mTvHr = null;
    target.mTvGain = null;
    target.mTvSpeed = null;
    target.mTvAi = null;
    target.mTvNoData = null;

    view_tvGain.setOnClickListener(null);
    view_tvGain = null;
  }
}
