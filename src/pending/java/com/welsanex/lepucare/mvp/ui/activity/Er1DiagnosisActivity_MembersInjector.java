/*
 * Supplies Er1DiagnosisActivity with an Er1DiagnosisPresenter. The injector stores the provider
 * given to its constructor or create, and injectMembers fetches a presenter and routes it through
 * the base activity's injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.Er1DiagnosisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class Er1DiagnosisActivity_MembersInjector implements MembersInjector<Er1DiagnosisActivity> {
  private final Provider<Er1DiagnosisPresenter> mPresenterProvider;

  public Er1DiagnosisActivity_MembersInjector(Provider<Er1DiagnosisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Er1DiagnosisActivity> create(
      Provider<Er1DiagnosisPresenter> mPresenterProvider) {
    return new Er1DiagnosisActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * One get per call; the activity receives whatever instance the provider returns, passed on
   * without checks.
   */
  @Override
  public void injectMembers(Er1DiagnosisActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
