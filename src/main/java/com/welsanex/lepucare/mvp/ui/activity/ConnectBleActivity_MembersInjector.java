/*
 * Fills ConnectBleActivity's mainPresenter field. injectMembers takes one presenter from the
 * Provider given at construction and writes it through injectMainPresenter. It asks the Provider
 * again on every call.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConnectBleActivity_MembersInjector implements MembersInjector<ConnectBleActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public ConnectBleActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<ConnectBleActivity> create(Provider<MainPresenter> mainPresenterProvider) {
    return new ConnectBleActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectBleActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

    @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.ConnectBleActivity.mainPresenter")
    public static void injectMainPresenter(ConnectBleActivity instance, MainPresenter mainPresenter) {
        instance.mainPresenter = mainPresenter;
    }
}
