/*
 * Supplies an O2RingSettingActivity with an O2RingSettingPresenter. The provider is stored by the
 * constructor or create. Each injectMembers call obtains a presenter and passes it, with the
 * activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.O2RingSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class O2RingSettingActivity_MembersInjector implements MembersInjector<O2RingSettingActivity> {
  private final Provider<O2RingSettingPresenter> mPresenterProvider;

  public O2RingSettingActivity_MembersInjector(
      Provider<O2RingSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<O2RingSettingActivity> create(
      Provider<O2RingSettingPresenter> mPresenterProvider) {
    return new O2RingSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(O2RingSettingActivity instance) {
    // Because the presenter is fetched here, the provider's scope decides whether repeated
    // injections reuse one instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
