/*
 * Injects an O2RingSettingPrActivity with a presenter of type O2RingSettingPrPresenter. The
 * injector holds a provider from construction. On each injectMembers call it requests one
 * presenter and delegates setting it to the base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.O2RingSettingPrPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class O2RingSettingPrActivity_MembersInjector implements MembersInjector<O2RingSettingPrActivity> {
  private final Provider<O2RingSettingPrPresenter> mPresenterProvider;

  public O2RingSettingPrActivity_MembersInjector(
      Provider<O2RingSettingPrPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<O2RingSettingPrActivity> create(
      Provider<O2RingSettingPrPresenter> mPresenterProvider) {
    return new O2RingSettingPrActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(O2RingSettingPrActivity instance) {
    // The presenter comes from the provider at this moment, so the provider's scope governs reuse.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
