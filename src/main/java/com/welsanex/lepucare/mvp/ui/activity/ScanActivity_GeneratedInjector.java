/*
 * Hilt entry point, installed in the activity component, whose method injects dependencies into a
 * ScanActivity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ScanActivity_GeneratedInjector {
  void injectScanActivity(ScanActivity scanActivity);
}
