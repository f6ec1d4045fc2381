/*
 * Binds DFUActivity's progress bar, version text and update button from a root view into the
 * activity's fields, and routes button clicks to OnClickUpdate. unbind reverses this: it clears
 * the fields and the click listener, and it may run only once.
 */
package com.welsanex.lepucare.er1;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class DFUActivity_ViewBinding implements Unbinder {
  public DFUActivity activity;

  public View firmwareGradeView;

  /**
   * findRequiredView calls throw if a view is missing from the layout, so a layout that lacks
   * these IDs fails at bind time and not later.
   */
  @UiThread
  public DFUActivity_ViewBinding(final DFUActivity target, View source) {
    this.activity = target;

    target.dfu_progress = Utils.findRequiredViewAsType(source, R.id.dfu_progress, "field 'dfu_progress'", ProgressBar.class);
    target.tv_O2_update = Utils.findRequiredViewAsType(source, R.id.tv_O2_update, "field 'tv_O2_update'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_firmware_grade, "field 'btn_firmware_grade' and method 'OnClickUpdate'");
    target.btn_firmware_grade = Utils.castView(view, R.id.btn_firmware_grade, "field 'btn_firmware_grade'", Button.class);
    firmwareGradeView = view;
    // DebouncingOnClickListener filters repeated clicks, so a fast double tap does not start the
    // update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickUpdate(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DFUActivity target = activity;
    // A second unbind throws, because the target reference is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.dfu_progress = null;
    target.tv_O2_update = null;
    target.btn_firmware_grade = null;

    firmwareGradeView.setOnClickListener(null);
    firmwareGradeView = null;
  }
}
