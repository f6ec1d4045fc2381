package com.welsanex.lepucare.mvvm.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class DashboardViewModel_HiltModules$KeyModule {
  /**
   * Adds this ViewModel's fully qualified class name to Hilt's key set; the string must match the
   * class.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel";
  }
}
