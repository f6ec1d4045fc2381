/*
 * Declares a Hilt entry point in the activity component whose one method injects the dependencies
 * of a SpaceDetailActivity.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SpaceDetailActivity_GeneratedInjector {
  void injectSpaceDetailActivity(SpaceDetailActivity spaceDetailActivity);
}
