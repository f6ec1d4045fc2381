/*
 * Dagger factory for O2RingDashboardPresenter under FragmentScope. get() throws
 * UnsupportedOperationException, so instances come only from newInstance, which calls the
 * constructor with model and view and sets no injected fields.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.O2RingDashboardContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class O2RingDashboardPresenter_Factory implements Factory<O2RingDashboardPresenter> {
  @Override
  public O2RingDashboardPresenter get() {
    throw new UnsupportedOperationException();
  }

  public static O2RingDashboardPresenter newInstance(O2RingDashboardContract.Model model,
      O2RingDashboardContract.View rootView) {
    return new O2RingDashboardPresenter(model, rootView);
  }
}
