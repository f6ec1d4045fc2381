/*
 * Injects the BleBfsRealMeasurePresenter into BleBfsRealMeasureActivity. It keeps the Provider
 * given at construction, and create builds the same injector statically.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BleBfsRealMeasurePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BleBfsRealMeasureActivity_MembersInjector implements MembersInjector<BleBfsRealMeasureActivity> {
  private final Provider<BleBfsRealMeasurePresenter> mPresenterProvider;

  public BleBfsRealMeasureActivity_MembersInjector(
      Provider<BleBfsRealMeasurePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BleBfsRealMeasureActivity> create(
      Provider<BleBfsRealMeasurePresenter> mPresenterProvider) {
    return new BleBfsRealMeasureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BleBfsRealMeasureActivity instance) {
    // On each call one presenter is pulled from the provider and written into the inherited
    // mPresenter field through the BaseActivity helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
