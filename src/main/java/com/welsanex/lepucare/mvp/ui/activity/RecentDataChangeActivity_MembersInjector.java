/*
 * Supplies a RecentDataChangeActivity with a RecentDataChangePresenter. The injector keeps the
 * provider given at construction. injectMembers requests a presenter from it and delegates the
 * assignment to the base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.RecentDataChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class RecentDataChangeActivity_MembersInjector implements MembersInjector<RecentDataChangeActivity> {
  private final Provider<RecentDataChangePresenter> mPresenterProvider;

  public RecentDataChangeActivity_MembersInjector(
      Provider<RecentDataChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecentDataChangeActivity> create(
      Provider<RecentDataChangePresenter> mPresenterProvider) {
    return new RecentDataChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecentDataChangeActivity instance) {
    // The presenter is resolved per call, so repeated injection may yield a different instance
    // unless the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
