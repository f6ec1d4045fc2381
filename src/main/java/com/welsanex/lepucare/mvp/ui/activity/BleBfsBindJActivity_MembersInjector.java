/*
 * Member injector for BleBfsBindJActivity. It holds a MainPresenter provider, and on each
 * injectMembers call it gets an instance from that provider and writes it into the activity's
 * package-visible mainPresenter field.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BleBfsBindJActivity_MembersInjector implements MembersInjector<BleBfsBindJActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public BleBfsBindJActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(BleBfsBindJActivity instance) {
    // Calls the provider on every injection, so the scoping of MainPresenter decides whether
    // instances are shared.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.BleBfsBindJActivity.mainPresenter")
  public static void injectMainPresenter(BleBfsBindJActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
