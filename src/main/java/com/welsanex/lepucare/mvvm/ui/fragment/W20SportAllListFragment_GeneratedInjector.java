/*
 * Declares the single injection method that Hilt's fragment component must implement for
 * W20SportAllListFragment.
 */
package com.welsanex.lepucare.mvvm.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt calls this entry point to inject W20SportAllListFragment's members in the fragment component.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface W20SportAllListFragment_GeneratedInjector {
  /**
   * Sets the injected fields on the fragment passed in, so nothing is returned.
   */
  void injectW20SportAllListFragment(W20SportAllListFragment w20SportAllListFragment);
}
