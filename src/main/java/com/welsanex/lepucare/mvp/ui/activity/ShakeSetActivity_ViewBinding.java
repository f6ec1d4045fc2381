/*
 * Connects ShakeSetActivity's only bound view, the alert list, to the view with id rv_shake and
 * drops it again on unbind. No listeners are attached; the list's taps are handled by its adapter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welsanex.lepucare.R;

/**
 * Binds ShakeSetActivity's views from the root view; unbind() clears them again.
 */
public class ShakeSetActivity_ViewBinding implements Unbinder {
  public ShakeSetActivity target;


  @UiThread
  public ShakeSetActivity_ViewBinding(final ShakeSetActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the message names the field.
    target.mRvShake = Utils.findRequiredViewAsType(source, R.id.rv_shake, "field 'mRvShake'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeSetActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShake = null;
  }
}
