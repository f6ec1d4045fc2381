/*
 * Gives a SportFragment its presenter for Dagger. create wraps the provider, and injectMembers
 * passes a freshly obtained presenter to the app-level BaseFragment_MembersInjector.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportFragment_MembersInjector implements MembersInjector<SportFragment> {
  private final Provider<SportPresenter> mPresenterProvider;

  public SportFragment_MembersInjector(
      Provider<SportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SportFragment> create(
      Provider<SportPresenter> mPresenterProvider) {
    return new SportFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SportFragment instance) {
    // One get per injected fragment; the provider's scope sets instance sharing.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
