/*
 * Declares the method by which Hilt's activity component fills SleepNewActivity's injected
 * members; installing it in ActivityComponent makes the component implement it.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt calls this entry point to inject SleepNewActivity's members in the activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SleepNewActivity_GeneratedInjector {
  void injectSleepNewActivity(SleepNewActivity sleepNewActivity);
}
