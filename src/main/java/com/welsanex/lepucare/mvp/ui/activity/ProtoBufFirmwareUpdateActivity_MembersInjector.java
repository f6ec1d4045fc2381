/*
 * Injects a ProtoBufFirmwareUpdateActivity with a ProtoBufFirmwareUpdatePresenter. The provider is
 * stored by the constructor or create. On each injectMembers call one presenter is obtained from
 * it and passed, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.ProtoBufFirmwareUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class ProtoBufFirmwareUpdateActivity_MembersInjector implements MembersInjector<ProtoBufFirmwareUpdateActivity> {
  private final Provider<ProtoBufFirmwareUpdatePresenter> mPresenterProvider;

  public ProtoBufFirmwareUpdateActivity_MembersInjector(
      Provider<ProtoBufFirmwareUpdatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProtoBufFirmwareUpdateActivity> create(
      Provider<ProtoBufFirmwareUpdatePresenter> mPresenterProvider) {
    return new ProtoBufFirmwareUpdateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProtoBufFirmwareUpdateActivity instance) {
    // get() runs for every injection, so the provider's scope decides whether presenters are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
