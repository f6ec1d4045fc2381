/*
 * Injects an Er1GetAiPresenter into Er1GetAiActivity by holding a provider. When injectMembers
 * runs, it passes one fetched presenter along with the activity to BaseActivity_MembersInjector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.Er1GetAiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class Er1GetAiActivity_MembersInjector implements MembersInjector<Er1GetAiActivity> {
  private final Provider<Er1GetAiPresenter> mPresenterProvider;

  public Er1GetAiActivity_MembersInjector(Provider<Er1GetAiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Er1GetAiActivity> create(
      Provider<Er1GetAiPresenter> mPresenterProvider) {
    return new Er1GetAiActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * No null check sits between get and the handoff, so whatever the provider returns reaches the
   * base injector unchanged.
   */
  @Override
  public void injectMembers(Er1GetAiActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
