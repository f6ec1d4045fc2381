/*
 * Declares the injection method the fragment component implements. Hilt_Er3DashboardFragment casts
 * its component to this interface and calls the method once when attached.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt calls this entry point to inject Er3DashboardFragment's members in the fragment component.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Er3DashboardFragment_GeneratedInjector {
  void injectEr3DashboardFragment(Er3DashboardFragment er3DashboardFragment);
}
