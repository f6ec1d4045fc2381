/*
 * Dagger members injector for WXEntryActivity. injectMembers obtains a WXEntryPresenter from the
 * provider and passes it to BaseActivity_MembersInjector.injectMPresenter for the instance.
 */
package com.welsanex.lepucare.wxapi;

import com.welsanex.lepucare.wxapi.mvp.presenter.WXEntryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<WXEntryPresenter> mPresenterProvider;

  public WXEntryActivity_MembersInjector(Provider<WXEntryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<WXEntryPresenter> mPresenterProvider) {
    return new WXEntryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // get() runs on every injection, so whether instances are shared depends on the provider's
    // binding scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
