/*
 * Binds ConnectBleActivity's view fields and two click handlers to views found in a source layout,
 * and later releases them. The constructor looks up each required view by id, casts it where a
 * specific type is needed, and attaches debounced click listeners that forward to onClickRight and
 * onClickBuy. The two clickable views are kept in fields so that unbind can detach their
 * listeners. unbind is meant to run once, after construction.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class ConnectBleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks the bindings as already released.
   */
  public ConnectBleActivity target;

  public View rightActionView;

  public View buyActionView;

  @UiThread
  public ConnectBleActivity_ViewBinding(final ConnectBleActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutRight = Utils.findRequiredView(source, R.id.public_toolbar_right, "field 'mLayoutRight'");
    // A single lookup serves both the mTvRight field and the click handler, so the same view is
    // cast and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right_tv, "field 'mTvRight' and method 'onClickRight'");
    target.mTvRight = Utils.castView(view, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    rightActionView = view;
    // The debouncing listener drops rapid repeat taps before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight(v);
      }
    });
    target.ivToolBack = Utils.findRequiredView(source, R.id.public_toolbar_back, "field 'ivToolBack'");
    target.bindState = Utils.findRequiredViewAsType(source, R.id.bindState, "field 'bindState'", FrameLayout.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.groupList, "field 'groupList'", androidx.constraintlayout.widget.Group.class);
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'mBtnBuy' and method 'onClickBuy'");
    target.mBtnBuy = Utils.castView(view, R.id.btnBuy, "field 'mBtnBuy'", Button.class);
    buyActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuy(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectBleActivity target = this.target;
    // Calling unbind twice throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutRight = null;
    target.mTvRight = null;
    target.ivToolBack = null;
    target.bindState = null;
    target.groupList = null;
    target.mBtnBuy = null;

    // The listeners are removed because the anonymous listeners capture the activity, and clearing
    // them stops the views from keeping it reachable.
    rightActionView.setOnClickListener(null);
    rightActionView = null;
    buyActionView.setOnClickListener(null);
    buyActionView = null;
  }
}
