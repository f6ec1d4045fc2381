/*
 * Declares a Hilt entry point in the fragment component whose one method injects the dependencies
 * of a MemberOxyListFragment.
 */
package com.welsanex.lepucare.mvvm.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MemberOxyListFragment_GeneratedInjector {
  void injectMemberOxyListFragment(MemberOxyListFragment memberOxyListFragment);
}
