package com.welsanex.lepucare.mvvm.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in ViewModelComponent; it declares no bindings for this view model.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class WeatherViewModel_HiltModules$BindsModule {
}
