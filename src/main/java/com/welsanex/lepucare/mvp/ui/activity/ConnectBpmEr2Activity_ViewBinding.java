/*
 * Wires a ConnectBpmEr2Activity to views under a root view: the constructor fills its title,
 * right-text, list and buy-button fields and routes debounced clicks to onClickRight and
 * onClickBuy, and unbind clears those fields and listeners. The two clicked views are kept here so
 * unbind can detach their listeners; unbind may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class ConnectBpmEr2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  public ConnectBpmEr2Activity activity;

  public View rightTvView;

  public View buyView;

  @UiThread
  public ConnectBpmEr2Activity_ViewBinding(ConnectBpmEr2Activity target, View source) {
    this.activity = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'mTitle'", TextView.class);
    View view;
    // The required lookup throws if the toolbar's right text view is missing; its description
    // string names the method that needed it.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right_tv, "method 'onClickRight'");
    target.mTvRight = Utils.castView(view, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    // Optional lookup: a layout without recycler_view leaves mRecyclerView null instead of
    // throwing.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_to_buy, "field 'mBtnBuy' and method 'onClickBuy'");
    target.mBtnBuy = Utils.castView(view, R.id.bt_to_buy, "field 'mBtnBuy'", Button.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectBpmEr2Activity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mTitle = null;
    target.mTvRight = null;
    target.mRecyclerView = null;
    target.mBtnBuy = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
