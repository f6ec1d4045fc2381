/*
 * Hilt entry point, installed in the activity component, that exposes one injection method for
 * BodyF2ProScaleTestActivity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BodyF2ProScaleTestActivity_GeneratedInjector {
  void injectBodyF2ProScaleTestActivity(BodyF2ProScaleTestActivity bodyF2ProScaleTestActivity);
}
