/*
 * Registers a DashboardViewModel with Hilt through two nested modules: an empty BindsModule for
 * the ViewModel component, and a KeyModule that adds the ViewModel's class-name key to the
 * activity-retained component's key set.
 */
package com.welsanex.demo.ui.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

public final class DashboardViewModel_HiltModules {

    /**
     * Hilt module in the ViewModel component; it declares no bindings of its own.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    /**
     * Installed in the activity-retained component so the key below joins that component's set of Hilt
     * ViewModel keys.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
      /**
       * IntoSet merges this string with every other KeySet provider in the same component into one
       * Set of String, and a duplicate string collapses to a single entry.
       */
      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String provide() {
        // Must equal the fully qualified class name of the ViewModel, because Hilt matches this key
        // against the class; renaming or moving the class without updating it unlinks the ViewModel.
        return "com.welsanex.demo.ui.dashboard.DashboardViewModel";
      }
    }
}
