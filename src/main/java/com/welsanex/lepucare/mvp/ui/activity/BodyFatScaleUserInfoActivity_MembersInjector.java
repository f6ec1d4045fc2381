/*
 * Injects the activity's presenter: the provider passed to the constructor is asked for a
 * presenter each time injectMembers runs.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BodyFatScaleUserInfoActivity_MembersInjector
    implements MembersInjector<BodyFatScaleUserInfoActivity> {
  private final Provider<BodyFatScaleUserInfoPresenter> mPresenterProvider;

  public BodyFatScaleUserInfoActivity_MembersInjector(
      Provider<BodyFatScaleUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyFatScaleUserInfoActivity> create(
      Provider<BodyFatScaleUserInfoPresenter> mPresenterProvider) {
    return new BodyFatScaleUserInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatScaleUserInfoActivity instance) {
    // The presenter is assigned through the base activity's injector, which sets the inherited
    // mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
