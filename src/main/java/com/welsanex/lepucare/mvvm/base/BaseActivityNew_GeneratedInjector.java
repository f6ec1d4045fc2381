/*
 * Entry point in the activity component that injects BaseActivityNew's members;
 * Hilt_BaseActivityNew casts its component to it and calls it once.
 */
package com.welsanex.lepucare.mvvm.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseActivityNew_GeneratedInjector {
  void injectBaseActivityNew(BaseActivityNew baseActivityNew);
}
