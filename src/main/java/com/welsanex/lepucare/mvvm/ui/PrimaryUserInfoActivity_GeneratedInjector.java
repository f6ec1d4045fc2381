/*
 * The activity component implements this interface; a cast to it reaches the injection method.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt calls this entry point to inject PrimaryUserInfoActivity's members in the activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PrimaryUserInfoActivity_GeneratedInjector {
  /**
   * Fills an existing instance; nothing is returned.
   */
  void injectPrimaryUserInfoActivity(PrimaryUserInfoActivity primaryUserInfoActivity);
}
