package com.welsanex.lepucare.mvvm.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds this view model's fully qualified class name to the Hilt key set; installed in
 * ActivityRetainedComponent.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class WeatherViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "com.welsanex.lepucare.mvvm.viewmodel.WeatherViewModel";
  }
}
