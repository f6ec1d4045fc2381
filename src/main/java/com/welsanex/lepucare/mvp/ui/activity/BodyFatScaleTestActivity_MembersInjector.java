/*
 * Gives a BodyFatScaleTestActivity its FatScaleTestPresenter through Dagger. The provider is
 * stored when the injector is built, and it is asked for a presenter on each injectMembers call.
 * The presenter is then set through the base activity's injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BodyFatScaleTestActivity_MembersInjector implements MembersInjector<BodyFatScaleTestActivity> {
  private final Provider<FatScaleTestPresenter> mPresenterProvider;

  public BodyFatScaleTestActivity_MembersInjector(Provider<FatScaleTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyFatScaleTestActivity> create(Provider<FatScaleTestPresenter> mPresenterProvider) {
    return new BodyFatScaleTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatScaleTestActivity instance) {
    // The provider is queried on every call, so whether activities share a presenter depends on
    // how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
