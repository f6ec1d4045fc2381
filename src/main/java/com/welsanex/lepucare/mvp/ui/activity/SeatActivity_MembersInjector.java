/*
 * Injects a SeatPresenter into a SeatActivity. The injector holds the provider passed in and, on
 * each injectMembers call, forwards one presenter from it to the base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.SeatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class SeatActivity_MembersInjector implements MembersInjector<SeatActivity> {
  private final Provider<SeatPresenter> mPresenterProvider;

  public SeatActivity_MembersInjector(Provider<SeatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SeatActivity> create(
      Provider<SeatPresenter> mPresenterProvider) {
    return new SeatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SeatActivity instance) {
    // get() is called per injection, so the provider's scope decides whether presenters are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
