/*
 * Declares a Hilt entry point in the activity component that injects the dependencies of a
 * W20DetailActivity instance.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface W20DetailActivity_GeneratedInjector {
  void injectW20DetailActivity(W20DetailActivity w20DetailActivity);
}
