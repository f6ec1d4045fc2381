/*
 * Fills BindNewDeviceActivity's two lists and toolbar views from a given root view, and makes a
 * tap on the right toolbar area call onClickRight. No constructor here picks the root itself, so
 * the caller supplies source. Every id below must be present in source, or the required lookup
 * throws. unbind() sets all five fields back to null and detaches the listener.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the product chooser's views and the toolbar's right action ("skip") to onClickRight;
 * unbind() may run only once, and a second call throws.
 */
public final class BindNewDeviceActivity_ViewBinding implements Unbinder {
  private BindNewDeviceActivity target;

  /**
   * The same view as mLayoutRight, held separately so that unbind() can detach its listener after
   * the activity's field is nulled.
   */
  private View rightView;

  @UiThread
  public BindNewDeviceActivity_ViewBinding(final BindNewDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.deviceListView = Utils.findRequiredViewAsType(source, R.id.device_list_view, "field 'deviceListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "field 'mLayoutRight' and method 'onClickRight'");
    // castView checks that the view found for the click handler is a RelativeLayout before it is
    // stored in mLayoutRight.
    target.mLayoutRight = Utils.castView(view, R.id.public_toolbar_right, "field 'mLayoutRight'", RelativeLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'mLayoutBack'", RelativeLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BindNewDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListView = null;
    target.mLayoutRight = null;
    target.mLayoutBack = null;
    target.mTvRight = null;
    target.recyclerProduct = null;

    rightView.setOnClickListener(null);
    rightView = null;
  }
}
