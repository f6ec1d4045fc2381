/*
 * Binds the views of O2RingRecordDetailActivity's layout to its fields, wires their click
 * callbacks, and undoes all of it in unbind. Each clickable view is also kept in a field of this
 * binding so unbind can detach its listener. The toolbar's right area and public_toolbar_img both
 * route to onClickToolbar, and search routes to onClickSearch. The constructor expects the
 * inflated layout as source and runs on the UI thread; unbind may be called only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.o2.HrChart;
import com.welsanex.lepucare.view.o2.MovementChart;
import com.welsanex.lepucare.view.o2.SpO2Chart;

public class O2RingRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  public O2RingRecordDetailActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  public View viewPublicToolbarRight;

  public View view2131299717;

  public View view2131299384;

  @UiThread
  public O2RingRecordDetailActivity_ViewBinding(final O2RingRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from source, and the quoted text names the
    // field in that error.
    target.toolbar = Utils.findRequiredView(source, R.id.public_toolbar, "field 'toolbar'");
    target.wave = Utils.findRequiredView(source, R.id.wave, "field 'wave'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_iv, "field 'about'", ImageView.class);
    // The same view serves as both a field and a click target; castView then checks that it is a
    // RelativeLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "field 'publicToolbarRight' and method 'onClickToolbar'");
    target.publicToolbarRight = Utils.castView(view, R.id.public_toolbar_right, "field 'publicToolbarRight'", RelativeLayout.class);
    viewPublicToolbarRight = view;
    // The debouncing listener drops clicks that arrive in quick succession before it forwards them
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToolbar(p0);
      }
    });
    target.mSpO2Chart = Utils.findRequiredViewAsType(source, R.id.spo2_chart, "field 'mSpO2Chart'", SpO2Chart.class);
    target.mHrChart = Utils.findRequiredViewAsType(source, R.id.hr_chart, "field 'mHrChart'", HrChart.class);
    target.mMovementChart = Utils.findRequiredViewAsType(source, R.id.movement_chart, "field 'mMovementChart'", MovementChart.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClickSearch'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131299717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch(p0);
      }
    });
    // public_toolbar_img has no field in the activity; it is only a second trigger for
    // onClickToolbar, kept here for unbind.
    view = Utils.findRequiredView(source, R.id.public_toolbar_img, "method 'onClickToolbar'");
    view2131299384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToolbar(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    O2RingRecordDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wave = null;
    target.scrollView = null;
    target.share = null;
    target.about = null;
    target.publicToolbarRight = null;
    target.mSpO2Chart = null;
    target.mHrChart = null;
    target.mMovementChart = null;
    target.search = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    viewPublicToolbarRight.setOnClickListener(null);
    viewPublicToolbarRight = null;
    view2131299717.setOnClickListener(null);
    view2131299717 = null;
    view2131299384.setOnClickListener(null);
    view2131299384 = null;
  }
}
