/*
 * Dagger injector for the blood-pressure test activity; it holds the presenter provider and, on
 * injectMembers, sets the activity's presenter through the base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BpTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BpTestActivity_MembersInjector implements MembersInjector<BpTestActivity> {
  private final Provider<BpTestPresenter> mPresenterProvider;

  public BpTestActivity_MembersInjector(Provider<BpTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it keeps the provider without requesting a
   * presenter yet.
   */
  public static MembersInjector<BpTestActivity> create(
      Provider<BpTestPresenter> mPresenterProvider) {
    return new BpTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BpTestActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
