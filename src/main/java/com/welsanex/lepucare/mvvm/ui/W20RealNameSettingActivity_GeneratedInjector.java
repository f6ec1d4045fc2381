/*
 * Declares a Hilt entry point in the activity component whose one method injects the dependencies
 * of a W20RealNameSettingActivity instance.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface W20RealNameSettingActivity_GeneratedInjector {
  void injectW20RealNameSettingActivity(W20RealNameSettingActivity w20RealNameSettingActivity);
}
