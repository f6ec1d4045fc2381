/*
 * Activity-component entry point: the component implements it, and a cast to this type exposes the
 * injection method.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt calls this entry point to inject Pod1wOxySettingActivity's members in the activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Pod1wOxySettingActivity_GeneratedInjector {
  /**
   * Fills an existing instance without returning anything.
   */
  void injectPod1wOxySettingActivity(Pod1wOxySettingActivity pod1wOxySettingActivity);
}
