/*
 * Declares a Hilt entry point in the activity component whose one method injects the dependencies
 * of a W20ServicePackActivity.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface W20ServicePackActivity_GeneratedInjector {
  void injectW20ServicePackActivity(W20ServicePackActivity w20ServicePackActivity);
}
