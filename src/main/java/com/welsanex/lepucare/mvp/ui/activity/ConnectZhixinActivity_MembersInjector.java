/*
 * Injects a ConnectZhixinActivity's mainPresenter field: injectMembers asks the provider for a
 * MainPresenter on every call and hands it to the static injectMainPresenter, which writes the
 * package-visible field directly.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ConnectZhixinActivity_MembersInjector implements MembersInjector<ConnectZhixinActivity> {
  /**
   * Source of the presenter; whether each get returns a new or shared instance depends on how the
   * provider was built.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  public ConnectZhixinActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(ConnectZhixinActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.ConnectZhixinActivity.mainPresenter")
  public static void injectMainPresenter(ConnectZhixinActivity instance,
      MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
