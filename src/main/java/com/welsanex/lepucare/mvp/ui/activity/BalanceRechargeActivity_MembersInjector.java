/*
 * Supplies BalanceRechargeActivity with a BalanceRechargePresenter taken from the Provider held
 * since construction; create is a static shortcut for the constructor.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BalanceRechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BalanceRechargeActivity_MembersInjector implements MembersInjector<BalanceRechargeActivity> {
  private final Provider<BalanceRechargePresenter> mPresenterProvider;

  public BalanceRechargeActivity_MembersInjector(
      Provider<BalanceRechargePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceRechargeActivity> create(
      Provider<BalanceRechargePresenter> mPresenterProvider) {
    return new BalanceRechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceRechargeActivity instance) {
    // Sets the mPresenter field inherited from BaseActivity to whatever the provider returns on
    // this call, through the base class's injector helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
