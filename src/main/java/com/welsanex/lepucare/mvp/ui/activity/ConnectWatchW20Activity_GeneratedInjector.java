/*
 * Hilt entry point, installed in the activity component, through which the component injects a
 * ConnectWatchW20Activity's fields.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ConnectWatchW20Activity_GeneratedInjector {
  void injectConnectWatchW20Activity(ConnectWatchW20Activity connectWatchW20Activity);
}
