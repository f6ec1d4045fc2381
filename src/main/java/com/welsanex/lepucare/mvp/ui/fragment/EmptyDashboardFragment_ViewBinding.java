/*
 * Binds four views of an EmptyDashboardFragment's layout into its fields and routes clicks on the
 * add-device card to OnClickAddDevice through a debouncing listener. Missing or mistyped views
 * make the constructor throw. unbind nulls the fields, detaches the listener, and throws if called
 * again.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class EmptyDashboardFragment_ViewBinding implements Unbinder {
  private EmptyDashboardFragment target;

  /**
   * Kept only so unbind can remove the card's click listener.
   */
  private View cvAddDeviceClickView;

  @UiThread
  public EmptyDashboardFragment_ViewBinding(final EmptyDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // One lookup serves both the cvAddDevice field, after a cast to CardView, and the click
    // wiring.
    view = Utils.findRequiredView(source, R.id.cv_add_device, "field 'cvAddDevice' and method 'OnClickAddDevice'");
    target.cvAddDevice = Utils.castView(view, R.id.cv_add_device, "field 'cvAddDevice'", CardView.class);
    cvAddDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickAddDevice(v);
      }
    });
    target.groupNoDevice = Utils.findRequiredViewAsType(source, R.id.group_no_device, "field 'groupNoDevice'", Group.class);
    target.rlNoSata = Utils.findRequiredViewAsType(source, R.id.rl_no_sata, "field 'rlNoSata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyDashboardFragment target = this.target;
    // A null target means unbind already ran; the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.cvAddDevice = null;
    target.groupNoDevice = null;
    target.rlNoSata = null;

    cvAddDeviceClickView.setOnClickListener(null);
    cvAddDeviceClickView = null;
  }
}
