/*
 * Dagger members injector for BodyFatMainActivity. create wraps a presenter provider, and
 * injectMembers asks that provider for a presenter on each call and passes it to the base
 * activity's generated injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BodyFatMainActivity_MembersInjector implements MembersInjector<BodyFatMainActivity> {
  private final Provider<BodyFatMainPresenter> mPresenterProvider;

  public BodyFatMainActivity_MembersInjector(Provider<BodyFatMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyFatMainActivity> create(
      Provider<BodyFatMainPresenter> mPresenterProvider) {
    return new BodyFatMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatMainActivity instance) {
    // Each injection makes its own get() call, so whether activities share a presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
