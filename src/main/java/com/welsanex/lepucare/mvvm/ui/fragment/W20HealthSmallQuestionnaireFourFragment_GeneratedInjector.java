/*
 * Declares the single injection method for W20HealthSmallQuestionnaireFourFragment; installing it
 * in FragmentComponent makes that component implement it.
 */
package com.welsanex.lepucare.mvvm.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt calls this entry point to inject W20HealthSmallQuestionnaireFourFragment's members in the fragment component.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface W20HealthSmallQuestionnaireFourFragment_GeneratedInjector {
  /**
   * Sets the fragment's injected members from the fragment component's bindings.
   */
  void injectW20HealthSmallQuestionnaireFourFragment(W20HealthSmallQuestionnaireFourFragment w20HealthSmallQuestionnaireFourFragment);
}
