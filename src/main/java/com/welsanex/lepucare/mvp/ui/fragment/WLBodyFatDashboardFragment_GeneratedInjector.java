/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * WLBodyFatDashboardFragment gets its members injected.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WLBodyFatDashboardFragment_GeneratedInjector {
  void injectWLBodyFatDashboardFragment(WLBodyFatDashboardFragment wlBodyFatDashboardFragment);
}
