package com.welsanex.demo.ui.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Hilt module in the ViewModel component; it declares no bindings of its own.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class DashboardViewModel_HiltModules$BindsModule {
}
