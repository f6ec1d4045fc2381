/*
 * Gives a MyDeviceActivity its presenter. The provider is held from construction, and each
 * injectMembers call pulls a MyDeviceActivityPresenter from it. That presenter is then forwarded
 * to the shared base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.MyDeviceActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class MyDeviceActivity_MembersInjector implements MembersInjector<MyDeviceActivity> {
  private final Provider<MyDeviceActivityPresenter> mPresenterProvider;

  public MyDeviceActivity_MembersInjector(
      Provider<MyDeviceActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyDeviceActivity> create(
      Provider<MyDeviceActivityPresenter> mPresenterProvider) {
    return new MyDeviceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyDeviceActivity instance) {
    // The presenter is fetched at injection time, not at construction, so a provider that cannot
    // yet build one fails here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
