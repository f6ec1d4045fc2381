/*
 * Looks up MainActivity's views in a source view, stores them in the activity's fields and routes
 * their clicks to its handler methods, then undoes all of that in unbind. The constructor runs on
 * the UI thread once the layout exists. Optional lookups may leave a field null, while required
 * lookups throw if the id is absent. The seven view fields keep the clickable views so unbind can
 * detach their listeners. After unbind the target is null, and a second call throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.welsanex.lepucare.R;

public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public MainActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. Each stays non-null
   * from construction until unbind.
   */
  public View viewDataAnchor;

  public View viewDropList;

  public View viewCurrDevice;

  public View viewGoBind;

  public View viewTitle;

  public View viewDeviceSetting;

  public View viewMember;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: a layout without this id leaves dataCorLayout null instead of failing.
    target.dataCorLayout = Utils.findOptionalViewAsType(source, R.id.id_032a, "field 'dataCorLayout'", CoordinatorLayout.class);
    // Required lookup throws if the id is missing. The same view becomes both the ivDataAnchor
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.id_086b, "method 'onClickData'");
    target.ivDataAnchor = Utils.castView(view, R.id.id_086b, "field 'ivDataAnchor'", ImageView.class);
    viewDataAnchor = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickData(p0);
      }
    });
    target.dashboardCorLayout = Utils.findOptionalViewAsType(source, R.id.id_0329, "field 'dashboardCorLayout'", CoordinatorLayout.class);
    target.mBottomNavigationBar = Utils.findOptionalViewAsType(source, R.id.id_0184, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
    target.tvHeaderDataTime = Utils.findOptionalViewAsType(source, R.id.tv_header_data_time, "field 'tvHeaderDataTime'", TextView.class);
    // Both id_0842 and id_0841 route to onClickDevice, and the handler receives the tapped view as
    // p0.
    view = Utils.findRequiredView(source, R.id.id_0842, "method 'onClickDevice'");
    target.mDropListIcon = Utils.castView(view, R.id.id_0842, "field 'mDropListIcon'", ImageView.class);
    viewDropList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDevice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_0841, "method 'onClickDevice'");
    target.mCurrDevice = Utils.castView(view, R.id.id_0841, "field 'mCurrDevice'", ImageView.class);
    viewCurrDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDevice(p0);
      }
    });
    target.mTvDeviceStateTip = Utils.findOptionalViewAsType(source, R.id.tv_device_state_tip, "field 'mTvDeviceStateTip'", TextView.class);
    target.mDeviceStateTip = Utils.findOptionalViewAsType(source, R.id.device_state_tip, "field 'mDeviceStateTip'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.go_bind, "method 'onClickEmpty'");
    target.mGoBind = Utils.castView(view, R.id.go_bind, "field 'mGoBind'", TextView.class);
    viewGoBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmpty(p0);
      }
    });
    // The title text triggers onClickData, the same handler as the data anchor.
    view = Utils.findRequiredView(source, R.id.id_11cb, "method 'onClickData'");
    target.mTitle = Utils.castView(view, R.id.id_11cb, "field 'mTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickData(p0);
      }
    });
    target.mIvHeader = Utils.findOptionalViewAsType(source, R.id.header_member_img, "field 'mIvHeader'", ImageView.class);
    target.mTvHeaderName = Utils.findOptionalViewAsType(source, R.id.head_member_text, "field 'mTvHeaderName'", TextView.class);
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.id_11cc, "method 'onClickDeviceSetting'");
    viewDeviceSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeviceSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_member_layout, "method 'onClickMember'");
    viewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMember(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means an earlier unbind already ran, so this throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field this binding assigned, so the activity no longer holds these views after
    // unbind.
    target.dataCorLayout = null;
    target.ivDataAnchor = null;
    target.dashboardCorLayout = null;
    target.mBottomNavigationBar = null;
    target.tvHeaderDataTime = null;
    target.mDropListIcon = null;
    target.mCurrDevice = null;
    target.mTvDeviceStateTip = null;
    target.mDeviceStateTip = null;
    target.mGoBind = null;
    target.mTitle = null;
    target.mIvHeader = null;
    target.mTvHeaderName = null;

    // Removing the listeners drops the anonymous listeners, which each captured the target
    // activity.
    viewDataAnchor.setOnClickListener(null);
    viewDataAnchor = null;
    viewDropList.setOnClickListener(null);
    viewDropList = null;
    viewCurrDevice.setOnClickListener(null);
    viewCurrDevice = null;
    viewGoBind.setOnClickListener(null);
    viewGoBind = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewDeviceSetting.setOnClickListener(null);
    viewDeviceSetting = null;
    viewMember.setOnClickListener(null);
    viewMember = null;
  }
}
