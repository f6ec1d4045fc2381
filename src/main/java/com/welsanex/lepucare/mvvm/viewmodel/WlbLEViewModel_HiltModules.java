/*
 * Lets Hilt's view model factory build WlbLEViewModel. KeyModule adds the class's fully qualified
 * name to the string key set that tells Hilt's factory which view models it creates, and
 * BindsModule stays empty.
 */
package com.welsanex.lepucare.mvvm.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

public final class WlbLEViewModel_HiltModules {

    /**
     * Empty module installed in ViewModelComponent; it declares no bindings for this view model.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    /**
     * Adds this view model's fully qualified class name to the Hilt key set; installed in
     * ActivityRetainedComponent.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String provide() {
        // Must equal the view model's fully qualified class name exactly; a renamed or moved class
        // no longer matches this key.
        return "com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel";
      }
    }
}
