/*
 * Gives a SportItemFragment its presenter for Dagger. create wraps the provider, and injectMembers
 * takes one presenter per call for the com.jess.arms base injector.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SportItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportItemFragment_MembersInjector implements MembersInjector<SportItemFragment> {
  private final Provider<SportItemPresenter> mPresenterProvider;

  public SportItemFragment_MembersInjector(
      Provider<SportItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SportItemFragment> create(
      Provider<SportItemPresenter> mPresenterProvider) {
    return new SportItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SportItemFragment instance) {
    // Querying the provider on each call means reinjection may yield a different presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
