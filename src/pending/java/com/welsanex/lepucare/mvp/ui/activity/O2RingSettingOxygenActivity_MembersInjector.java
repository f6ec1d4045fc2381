/*
 * Injects an O2RingSettingOxygenActivity with an O2RingSettingOxygenPresenter. The injector keeps
 * the provider given at creation. On every injectMembers call it obtains a presenter and delegates
 * setting it to the shared base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.O2RingSettingOxygenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class O2RingSettingOxygenActivity_MembersInjector implements MembersInjector<O2RingSettingOxygenActivity> {
  private final Provider<O2RingSettingOxygenPresenter> mPresenterProvider;

  public O2RingSettingOxygenActivity_MembersInjector(
      Provider<O2RingSettingOxygenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<O2RingSettingOxygenActivity> create(
      Provider<O2RingSettingOxygenPresenter> mPresenterProvider) {
    return new O2RingSettingOxygenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(O2RingSettingOxygenActivity instance) {
    // get() runs per call, so presenter reuse across injections follows the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
