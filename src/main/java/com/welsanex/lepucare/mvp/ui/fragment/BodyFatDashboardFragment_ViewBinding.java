/*
 * Binds BodyFatDashboardFragment's icon and start button by id and forwards debounced button
 * clicks to testFatBtnClick; unbind clears both fields, detaches the listener, and throws if
 * called twice.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class BodyFatDashboardFragment_ViewBinding implements Unbinder {
  private BodyFatDashboardFragment target;

  /**
   * Held so that unbind can remove the click listener after it has nulled the fragment's button
   * field.
   */
  private View viewStartTestFatBtn;

  @UiThread
  public BodyFatDashboardFragment_ViewBinding(final BodyFatDashboardFragment target,
      View source) {
    this.target = target;

    View view;
    // The icon has no click handler, so it is found and cast in a single call.
    target.dashboardIconIv = Utils.findRequiredViewAsType(source, R.id.dashboard_icon_iv, "field 'dashboardIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start_test_fat_btn, "field 'startTestFatBtn' and method 'testFatBtnClick'");
    target.startTestFatBtn = Utils.castView(view, R.id.start_test_fat_btn, "field 'startTestFatBtn'", Button.class);
    viewStartTestFatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.testFatBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFatDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardIconIv = null;
    target.startTestFatBtn = null;

    viewStartTestFatBtn.setOnClickListener(null);
    viewStartTestFatBtn = null;
  }
}
