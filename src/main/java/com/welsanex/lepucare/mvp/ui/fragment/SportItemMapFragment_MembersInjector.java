/*
 * Gives a SportItemMapFragment its presenter for Dagger. create wraps the provider, and
 * injectMembers obtains one presenter per call and passes it to the com.jess.arms base fragment
 * injector.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SportItemMapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportItemMapFragment_MembersInjector implements MembersInjector<SportItemMapFragment> {
  private final Provider<SportItemMapPresenter> mPresenterProvider;

  public SportItemMapFragment_MembersInjector(
      Provider<SportItemMapPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SportItemMapFragment> create(
      Provider<SportItemMapPresenter> mPresenterProvider) {
    return new SportItemMapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SportItemMapFragment instance) {
    // The provider is asked anew on every injection, not cached here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
