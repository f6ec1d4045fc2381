/*
 * Supplies DeviceInfoActivity's presenter from a Dagger provider. injectMembers calls the provider
 * once per injection and hands the result to BaseActivity_MembersInjector, which sets it on the
 * base activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.DeviceInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class DeviceInfoActivity_MembersInjector implements MembersInjector<DeviceInfoActivity> {
  private final Provider<DeviceInfoPresenter> mPresenterProvider;

  public DeviceInfoActivity_MembersInjector(
      Provider<DeviceInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceInfoActivity> create(
      Provider<DeviceInfoPresenter> mPresenterProvider) {
    return new DeviceInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceInfoActivity instance) {
    // The explicit type argument fixes the presenter type passed to the base-class helper.
    BaseActivity_MembersInjector.<DeviceInfoPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
