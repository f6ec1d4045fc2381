/*
 * Injects a PerfectInfoPresenter into a PerfectInfoActivity. The provider kept from construction
 * is asked for a presenter on every injectMembers call. The result is passed to the shared
 * base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class PerfectInfoActivity_MembersInjector implements MembersInjector<PerfectInfoActivity> {
  private final Provider<PerfectInfoPresenter> mPresenterProvider;

  public PerfectInfoActivity_MembersInjector(Provider<PerfectInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PerfectInfoActivity> create(
      Provider<PerfectInfoPresenter> mPresenterProvider) {
    return new PerfectInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PerfectInfoActivity instance) {
    // Because get() runs per call, the provider's scope decides whether presenters are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
