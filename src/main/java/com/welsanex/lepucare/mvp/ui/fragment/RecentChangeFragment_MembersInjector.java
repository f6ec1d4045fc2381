/*
 * Gives a RecentChangeFragment its presenter for Dagger. create builds the injector around a
 * presenter provider. injectMembers draws one presenter per call and passes it to the app-level
 * base fragment injector.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.RecentChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentChangeFragment_MembersInjector implements MembersInjector<RecentChangeFragment> {
  private final Provider<RecentChangePresenter> mPresenterProvider;

  public RecentChangeFragment_MembersInjector(
      Provider<RecentChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecentChangeFragment> create(
      Provider<RecentChangePresenter> mPresenterProvider) {
    return new RecentChangeFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is queried on each injection, so whether fragments share a presenter depends on
   * how it is scoped.
   */
  @Override
  public void injectMembers(RecentChangeFragment instance) {
    // This goes through com.welsanex.lepucare.app.BaseFragment_MembersInjector, not the com.jess.arms
    // one most fragments here use.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
