/*
 * Gives an O2RingDashboardFragment its presenter for Dagger. create wraps a presenter provider in
 * a new injector. injectMembers takes a presenter from that provider and passes it, with the
 * fragment, to the app-level BaseFragment_MembersInjector.injectMPresenter.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.O2RingDashboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class O2RingDashboardFragment_MembersInjector implements MembersInjector<O2RingDashboardFragment> {
  private final Provider<O2RingDashboardPresenter> mPresenterProvider;

  public O2RingDashboardFragment_MembersInjector(
      Provider<O2RingDashboardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<O2RingDashboardFragment> create(
      Provider<O2RingDashboardPresenter> mPresenterProvider) {
    return new O2RingDashboardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(O2RingDashboardFragment instance) {
    // get runs on every injection, so the provider's scope decides whether fragments share a
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
