/*
 * Registers BloodGluViewModel with Hilt's view model support. KeyModule, installed in the
 * activity-retained component, adds the class name to the key set Hilt uses to recognise view
 * models, and BindsModule is the matching module in ViewModelComponent.
 */
package com.welsanex.lepucare.mvvm.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

public final class BloodGluViewModel_HiltModules {

    /**
     * Installed in ViewModelComponent; this module declares no bindings of its own.
     */
    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    /**
     * Final with only a static provider, so Dagger calls provide() without ever creating a
     * KeyModule.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
      /**
       * Adds this ViewModel's fully qualified class name to Hilt's key set; the string must match the
       * class.
       */
      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String provide() {
        return "com.welsanex.lepucare.mvvm.viewmodel.BloodGluViewModel";
      }
    }
}
