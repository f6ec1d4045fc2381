/*
 * Entry point in the activity component that injects BaseActivity's members; Hilt_BaseActivity
 * casts its component to it once.
 */
package com.welsanex.lepucare.mvvm.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
