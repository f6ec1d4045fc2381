/*
 * Hilt entry point installed in the fragment component, through which ConnectBp2pFragment receives
 * its injected dependencies.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConnectBp2pFragment_GeneratedInjector {
  void injectConnectBp2pFragment(
      ConnectBp2pFragment connectBp2pFragment);
}
