package com.welsanex.lepucare.mvvm.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent; this module declares no bindings of its own.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class EcgDataViewModel_HiltModules$BindsModule {
}
