/*
 * FatigueActivity obtains its FatiguePresenter here. The constructor or create keeps a provider,
 * and injectMembers asks it for a presenter and gives that to the base activity's injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.FatiguePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class FatigueActivity_MembersInjector implements MembersInjector<FatigueActivity> {
  private final Provider<FatiguePresenter> mPresenterProvider;

  public FatigueActivity_MembersInjector(Provider<FatiguePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FatigueActivity> create(
      Provider<FatiguePresenter> mPresenterProvider) {
    return new FatigueActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is read only here, so constructing this injector never requests a presenter.
   */
  @Override
  public void injectMembers(FatigueActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
