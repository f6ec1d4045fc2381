/*
 * Injects the presenter of BodyFatScaleDetailInfoActivity. Its type is
 * FatScaleDetailInfoPresenter, without the BodyFat prefix the activity name carries, and it comes
 * from the Provider stored by the constructor or create.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BodyFatScaleDetailInfoActivity_MembersInjector implements MembersInjector<BodyFatScaleDetailInfoActivity> {
  private final Provider<FatScaleDetailInfoPresenter> mPresenterProvider;

  public BodyFatScaleDetailInfoActivity_MembersInjector(
      Provider<FatScaleDetailInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyFatScaleDetailInfoActivity> create(
      Provider<FatScaleDetailInfoPresenter> mPresenterProvider) {
    return new BodyFatScaleDetailInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatScaleDetailInfoActivity instance) {
    // Stores the provided FatScaleDetailInfoPresenter in the mPresenter field that the activity
    // inherits from BaseActivity, through that base class's injector helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
