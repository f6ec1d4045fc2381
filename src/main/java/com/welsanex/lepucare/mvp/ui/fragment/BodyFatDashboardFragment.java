/*
 * Dashboard fragment whose start-test button is enabled only when the current device type reports
 * as bonded. initData chooses the device picture and the button's state, and clicking the button
 * hands off to SyncManager to open measurement. An EventBus event named ble_un_bind disables the
 * button again on the main thread.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.manager.SyncManager;
import com.welsanex.lepucare.mvp.presenter.BpmEr2DashboardPresenter;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class BodyFatDashboardFragment extends BaseDashboardAllFragment<BpmEr2DashboardPresenter> {

  @BindView(R.id.dashboard_icon_iv)
  ImageView dashboardIconIv;

  public static BodyFatDashboardFragment newInstance() {
    BodyFatDashboardFragment fragment = new BodyFatDashboardFragment();
    return fragment;
  }

  @BindView(R.id.start_test_fat_btn)
  Button startTestFatBtn;

  @Override
  public void initData(@Nullable Bundle bundle) {

    // The device type is compared as a string: type "4" gets the vitpulse_b01 image, and every
    // other type gets scale_b01.
    if (BindDeviceUtils.findCurrentDevice().getDeviceType().equals(String.valueOf(4))) {
      dashboardIconIv.setBackgroundResource(R.drawable.vitpulse_b01);
    } else {
      dashboardIconIv.setBackgroundResource(R.drawable.scale_b01);
    }
    // When the current device matches neither check, the button keeps the enabled state and
    // background it already had.
    if (CustomUtils.isCurrentDevice10()) {
      if (CustomUtils.isDevice10Bonded()) {
        startTestFatBtn.setEnabled(true);
        startTestFatBtn.setBackgroundResource(R.drawable.ic_button_bg);
      } else {
        startTestFatBtn.setEnabled(false);
        startTestFatBtn.setBackgroundResource(R.drawable.ic_button_bg_disable);
      }
    } else if (CustomUtils.isCurrentDevice4()) {
      if (CustomUtils.isDevice4Bonded()) {
        startTestFatBtn.setEnabled(true);
        startTestFatBtn.setBackgroundResource(R.drawable.ic_button_bg);
      } else {
        startTestFatBtn.setEnabled(false);
        startTestFatBtn.setBackgroundResource(R.drawable.ic_button_bg_disable);
      }
    }
  }

  @Override
  public int setLayoutId() {
    return R.layout.fragment_body_fat_dashboard;
  }

  @OnClick({ R.id.start_test_fat_btn })
  public void testFatBtnClick(View view) {
    SyncManager.getInstance().jumpToMeasureActivity2();
  }

  /**
   * EventBus delivers this on the main thread, so the button can be changed directly. Only
   * ble_un_bind is acted on, and other event names fall through the switch.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataReceiver(Event event) {
    switch (event.getName()) {
      case "ble_un_bind":
        startTestFatBtn.setEnabled(false);
        startTestFatBtn.setBackgroundResource(R.drawable.ic_button_bg_disable);
        break;
    }
  }
}
