/*
 * Er1HrAlertActivity's Er1HrAlertPresenter arrives through this class. It stores the given
 * provider and, on injection, forwards a presenter requested from it to the base activity's
 * injector method.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.Er1HrAlertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class Er1HrAlertActivity_MembersInjector implements MembersInjector<Er1HrAlertActivity> {
  private final Provider<Er1HrAlertPresenter> mPresenterProvider;

  public Er1HrAlertActivity_MembersInjector(Provider<Er1HrAlertPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Er1HrAlertActivity> create(
      Provider<Er1HrAlertPresenter> mPresenterProvider) {
    return new Er1HrAlertActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is asked for the presenter at call time, not when the injector is built, so
   * construction alone yields no presenter.
   */
  @Override
  public void injectMembers(Er1HrAlertActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
