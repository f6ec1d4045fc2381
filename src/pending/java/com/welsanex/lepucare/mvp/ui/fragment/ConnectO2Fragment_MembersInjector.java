/*
 * Dagger members injector for ConnectO2Fragment. create wraps a presenter provider, and
 * injectMembers fetches a presenter from it on each call and hands it to the base fragment's
 * generated injector.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ConnectO2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectO2Fragment_MembersInjector implements MembersInjector<ConnectO2Fragment> {
  private final Provider<ConnectO2Presenter> mPresenterProvider;

  public ConnectO2Fragment_MembersInjector(Provider<ConnectO2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectO2Fragment> create(
      Provider<ConnectO2Presenter> mPresenterProvider) {
    return new ConnectO2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectO2Fragment instance) {
    // Whether fragments share a presenter depends on the provider's scope, not on this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
