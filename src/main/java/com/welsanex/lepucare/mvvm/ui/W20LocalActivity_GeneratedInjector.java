/*
 * Declares a Hilt entry point in the activity component that injects the dependencies of a
 * W20LocalActivity instance.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface W20LocalActivity_GeneratedInjector {
  void injectW20LocalActivity(W20LocalActivity w20LocalActivity);
}
