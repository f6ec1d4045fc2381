/*
 * Hilt entry point in the activity component, through which the generated component injects
 * dependencies into Pod1wSettingActivity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface Pod1wSettingActivity_GeneratedInjector {
  /**
   * Injects the activity.
   */
  void injectPod1wSettingActivity(Pod1wSettingActivity theActivity);
}
