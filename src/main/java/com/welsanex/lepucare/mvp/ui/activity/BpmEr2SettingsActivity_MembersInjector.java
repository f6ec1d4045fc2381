/*
 * Fills in the presenter of the BpmEr2 settings activity. The provider is stored at creation. On
 * each injectMembers call one presenter is requested and written into the activity's inherited
 * presenter field by the base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BpmEr2SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BpmEr2SettingsActivity_MembersInjector implements MembersInjector<BpmEr2SettingsActivity> {
  private final Provider<BpmEr2SettingsPresenter> mPresenterProvider;

  public BpmEr2SettingsActivity_MembersInjector(
      Provider<BpmEr2SettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BpmEr2SettingsActivity> create(
      Provider<BpmEr2SettingsPresenter> mPresenterProvider) {
    return new BpmEr2SettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BpmEr2SettingsActivity instance) {
    // A null instance or a failing provider surfaces here, at injection, rather than at
    // construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
