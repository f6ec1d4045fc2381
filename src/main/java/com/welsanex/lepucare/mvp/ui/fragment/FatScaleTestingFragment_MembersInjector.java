/*
 * Dagger member injector for FatScaleTestingFragment: it keeps the presenter Provider it was built
 * with and, on each injectMembers call, takes a presenter from it and passes it on through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.FatScaleTestingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FatScaleTestingFragment_MembersInjector implements MembersInjector<FatScaleTestingFragment> {
  private final Provider<FatScaleTestingPresenter> mPresenterProvider;

  public FatScaleTestingFragment_MembersInjector(
      Provider<FatScaleTestingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FatScaleTestingFragment> create(
      Provider<FatScaleTestingPresenter> mPresenterProvider) {
    return new FatScaleTestingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FatScaleTestingFragment instance) {
    // Whether each call gets a new presenter depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
