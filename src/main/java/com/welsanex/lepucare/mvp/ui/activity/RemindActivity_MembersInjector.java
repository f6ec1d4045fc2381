/*
 * Injects a RemindPresenter into a RemindActivity. create and the constructor keep the provider.
 * injectMembers fetches a presenter and passes it to the shared base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.RemindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class RemindActivity_MembersInjector implements MembersInjector<RemindActivity> {
  private final Provider<RemindPresenter> mPresenterProvider;

  public RemindActivity_MembersInjector(Provider<RemindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RemindActivity> create(
      Provider<RemindPresenter> mPresenterProvider) {
    return new RemindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RemindActivity instance) {
    // A fresh get() runs per call, so the provider's scope governs reuse.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
