/*
 * Supplies EcgDetailActivity with its EcgDatiailPresenter. create wraps a provider in an injector,
 * and injectMembers later pulls a presenter from that provider and passes it on to the base
 * activity's injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.EcgDatiailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class EcgDetailActivity_MembersInjector implements MembersInjector<EcgDetailActivity> {
  private final Provider<EcgDatiailPresenter> mPresenterProvider;

  public EcgDetailActivity_MembersInjector(Provider<EcgDatiailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EcgDetailActivity> create(Provider<EcgDatiailPresenter> mPresenterProvider) {
    return new EcgDetailActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Calls get on every injection, so which instance arrives depends on how the provider is bound
   * rather than on this class.
   */
  @Override
  public void injectMembers(EcgDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
