/*
 * Sets up the BodyFatEditUserNamePresenter for BodyFatEditUserNameActivity. A single Provider is
 * held, supplied through the constructor or through the static create method.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BodyFatEditUserNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BodyFatEditUserNameActivity_MembersInjector implements MembersInjector<BodyFatEditUserNameActivity> {
  private final Provider<BodyFatEditUserNamePresenter> mPresenterProvider;

  public BodyFatEditUserNameActivity_MembersInjector(
      Provider<BodyFatEditUserNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyFatEditUserNameActivity> create(
      Provider<BodyFatEditUserNamePresenter> mPresenterProvider) {
    return new BodyFatEditUserNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatEditUserNameActivity instance) {
    // The value the provider returns is placed in the activity's inherited mPresenter field by the
    // BaseActivity injector helper, one lookup per call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
