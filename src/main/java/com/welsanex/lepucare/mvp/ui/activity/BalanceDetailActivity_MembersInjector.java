/*
 * Attaches a BalanceDetailPresenter to BalanceDetailActivity. The injector only stores the given
 * Provider, reachable through the constructor or the create factory.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BalanceDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BalanceDetailActivity_MembersInjector implements MembersInjector<BalanceDetailActivity> {
  private final Provider<BalanceDetailPresenter> mPresenterProvider;

  public BalanceDetailActivity_MembersInjector(
      Provider<BalanceDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceDetailActivity> create(
      Provider<BalanceDetailPresenter> mPresenterProvider) {
    return new BalanceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceDetailActivity instance) {
    // A presenter is obtained on every call and handed to the BaseActivity injector helper, which
    // sets the inherited mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
