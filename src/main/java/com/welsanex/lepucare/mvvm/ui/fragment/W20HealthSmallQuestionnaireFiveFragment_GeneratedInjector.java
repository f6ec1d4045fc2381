/*
 * Declares a Hilt entry point installed in the fragment component whose one method injects the
 * dependencies of a given W20HealthSmallQuestionnaireFiveFragment instance.
 */
package com.welsanex.lepucare.mvvm.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface W20HealthSmallQuestionnaireFiveFragment_GeneratedInjector {
  void injectW20HealthSmallQuestionnaireFiveFragment(W20HealthSmallQuestionnaireFiveFragment w20HealthSmallQuestionnaireFiveFragment);
}
