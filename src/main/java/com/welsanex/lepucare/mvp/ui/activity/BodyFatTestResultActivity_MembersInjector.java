/*
 * Supplies the body-fat test result activity with its presenter through Dagger. injectMembers
 * takes one presenter from the provider per call and passes it to the base-activity injector,
 * which assigns the presenter field common to these activities.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BodyFatTestResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BodyFatTestResultActivity_MembersInjector implements MembersInjector<BodyFatTestResultActivity> {
  private final Provider<BodyFatTestResultPresenter> mPresenterProvider;

  public BodyFatTestResultActivity_MembersInjector(
      Provider<BodyFatTestResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyFatTestResultActivity> create(
      Provider<BodyFatTestResultPresenter> mPresenterProvider) {
    return new BodyFatTestResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatTestResultActivity instance) {
    // Provider lookup happens here, at injection time, not when the injector is created.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
