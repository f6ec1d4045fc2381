/*
 * Connects EcgListActivity to an EcgListPresenter by keeping a provider. On injection, it forwards
 * one presenter obtained from that provider to the shared base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.EcgListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class EcgListActivity_MembersInjector implements MembersInjector<EcgListActivity> {
  private final Provider<EcgListPresenter> mPresenterProvider;

  public EcgListActivity_MembersInjector(Provider<EcgListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EcgListActivity> create(
      Provider<EcgListPresenter> mPresenterProvider) {
    return new EcgListActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is queried on every call rather than cached here, so injecting twice requests two
   * presenters from it.
   */
  @Override
  public void injectMembers(EcgListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
