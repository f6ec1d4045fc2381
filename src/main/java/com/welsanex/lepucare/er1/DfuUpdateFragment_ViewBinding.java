/*
 * Connects DfuUpdateFragment's view fields and click handler to an inflated layout, and undoes
 * this on unbind. The progress bar and status text are optional lookups, so they may be null,
 * which is why the fragment checks them before use. The update button is required, and its clicks
 * go through a debouncing listener to OnClickUpdate. unbind clears every field and the listener,
 * and it throws on a second call.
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

import com.welsanex.lepucare.R;

public class DfuUpdateFragment_ViewBinding implements Unbinder {
  public DfuUpdateFragment target;

  public View firmwareGradeView;

  @UiThread
  public DfuUpdateFragment_ViewBinding(final DfuUpdateFragment target, View source) {
    this.target = target;

    View view;
    target.mArcProgress = Utils.findOptionalViewAsType(source, R.id.arc_progress, "field 'mArcProgress'", ProgressBar.class);
    target.tv_O2_update = Utils.findOptionalViewAsType(source, R.id.tv_O2_update, "field 'tv_O2_update'", TextView.class);
    // Throws if the layout has no such button.
    view = Utils.findRequiredView(source, R.id.btn_firmware_grade, "field 'btn_firmware_grade' and method 'OnClickUpdate'");
    target.btn_firmware_grade = Utils.castView(view, R.id.btn_firmware_grade, "field 'btn_firmware_grade'", Button.class);
    firmwareGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickUpdate(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DfuUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArcProgress = null;
    target.tv_O2_update = null;
    target.btn_firmware_grade = null;

    firmwareGradeView.setOnClickListener(null);
    firmwareGradeView = null;
  }
}
