/*
 * Binds MyDeviceActivity's views: the constructor finds each view in the root, assigns it to the
 * activity's fields and hooks five clickable views to their handlers. Each clickable view is also
 * kept in a field of this binding, so unbind can detach its listener after the activity's fields
 * are nulled. unbind may run only once; afterwards all fields bound here are null.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class MyDeviceActivity_ViewBinding implements Unbinder {
  public MyDeviceActivity target;

  /**
   * These five fields are kept so that unbind can detach the listeners.
   */
  public View settingView;

  public View unbindView;

  public View goBindView;

  public View rightLayoutView;

  public View bindNewDeviceView;

  @UiThread
  public MyDeviceActivity_ViewBinding(MyDeviceActivity target, View source) {
    this.target = target;

    // Required lookups throw at bind time when an id is missing or its view has another class,
    // with the quoted field name in the message, so a layout that lacks one of these ids fails as
    // soon as the screen binds.
    target.layoutCurrentDevice = Utils.findRequiredViewAsType(source, R.id.card, "field 'layoutCurrentDevice'", CardView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'mIvType'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    // tvName_1 and tvState_1 are bound to the New fields, separate from the tvName and tvState
    // views bound to mTvName and mTvDeviceState.
    target.mTvNameNew = Utils.findRequiredViewAsType(source, R.id.tvName_1, "field 'mTvNameNew'", TextView.class);
    target.mTvDeviceStateNew = Utils.findRequiredViewAsType(source, R.id.tvState_1, "field 'mTvDeviceStateNew'", TextView.class);
    target.mTvDeviceState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'mTvDeviceState'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvSN, "field 'mTvType'", TextView.class);
    target.deviceListView = Utils.findRequiredViewAsType(source, R.id.deviceListView, "field 'deviceListView'", RecyclerView.class);
    target.hisBindTitleTv = Utils.findRequiredViewAsType(source, R.id.hisBindTitleTv, "field 'hisBindTitleTv'", TextView.class);
    // The same view is bound to the mBtnSetting field and to the onClickSetting handler;
    // settingView keeps it for unbind.
    View view = Utils.findRequiredView(source, R.id.mBtnSetting, "method 'onClickSetting'");
    target.mBtnSetting = Utils.castView(view, R.id.mBtnSetting, "field 'mBtnSetting'", TextView.class);
    settingView = view;
    // Debounced listener: a click right after another one is ignored before it reaches the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnUnbind, "method 'onClickUnbind'");
    target.mBtnUnbind = Utils.castView(view, R.id.mBtnUnbind, "field 'mBtnUnbind'", TextView.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnbind(p0);
      }
    });
    // This is the only optional lookup: sectionSetting is null when the layout has no such id, so
    // code that uses it has to allow null.
    target.sectionSetting = Utils.findOptionalViewAsType(source, R.id.sectionSetting, "field 'sectionSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goBindTv, "method 'goBindDevices'");
    target.goBindTv = Utils.castView(view, R.id.goBindTv, "field 'goBindTv'", TextView.class);
    goBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBindDevices(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "field 'mLayoutRight' and method 'onClickRight'");
    target.mLayoutRight = Utils.castView(view, R.id.public_toolbar_right, "field 'mLayoutRight'", RelativeLayout.class);
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    // The back and right-text views get fields but no click handler here.
    target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'mLayoutBack'", RelativeLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    // bindNewDevice gets a handler but no activity field; bindNewDeviceView is the only reference
    // kept to that view.
    view = Utils.findRequiredView(source, R.id.bindNewDevice, "method 'bindNewDevice'");
    bindNewDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindNewDevice(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCurrentDevice = null;
    target.mIvType = null;
    target.mTvName = null;
    target.mTvNameNew = null;
    target.mTvDeviceStateNew = null;
    target.mTvDeviceState = null;
    target.mTvType = null;
    target.deviceListView = null;
    target.hisBindTitleTv = null;
    target.mBtnSetting = null;
    target.mBtnUnbind = null;
    target.sectionSetting = null;
    target.goBindTv = null;
    target.mLayoutRight = null;
    target.mLayoutBack = null;
    target.mTvRight = null;

    // Removing the listeners breaks each view's link back to the activity, which every anonymous
    // listener captures as target.
    settingView.setOnClickListener(null);
    settingView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
    goBindView.setOnClickListener(null);
    goBindView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    bindNewDeviceView.setOnClickListener(null);
    bindNewDeviceView = null;
  }
}
