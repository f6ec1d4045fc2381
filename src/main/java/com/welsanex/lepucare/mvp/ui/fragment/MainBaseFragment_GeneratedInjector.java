/*
 * Declares the hook through which the fragment-scoped Hilt component injects the dependencies of a
 * MainBaseFragment.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt components. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainBaseFragment_GeneratedInjector {
  void injectMainBaseFragment(MainBaseFragment mainBaseFragment);
}
