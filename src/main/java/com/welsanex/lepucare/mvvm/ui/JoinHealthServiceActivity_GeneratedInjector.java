/*
 * Installed in the activity component, which implements it; callers cast that component to this
 * type to inject.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt calls this entry point to inject JoinHealthServiceActivity's members in the activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JoinHealthServiceActivity_GeneratedInjector {
  /**
   * Injects into an existing instance rather than creating one.
   */
  void injectJoinHealthServiceActivity(JoinHealthServiceActivity joinHealthServiceActivity);
}
