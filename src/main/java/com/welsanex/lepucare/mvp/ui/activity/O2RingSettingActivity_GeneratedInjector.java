/*
 * A Hilt entry point, installed in the activity component, that exposes the injection method for
 * O2RingSettingActivity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface O2RingSettingActivity_GeneratedInjector {
  void injectO2RingSettingActivity(O2RingSettingActivity o2RingSettingActivity);
}
