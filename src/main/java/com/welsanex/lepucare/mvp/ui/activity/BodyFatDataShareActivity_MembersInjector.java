/*
 * Gives BodyFatDataShareActivity a BodyFatDataSharePresenter, fetched from the Provider that the
 * constructor or the create factory stored.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BodyFatDataSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BodyFatDataShareActivity_MembersInjector implements MembersInjector<BodyFatDataShareActivity> {
  private final Provider<BodyFatDataSharePresenter> mPresenterProvider;

  public BodyFatDataShareActivity_MembersInjector(
      Provider<BodyFatDataSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyFatDataShareActivity> create(
      Provider<BodyFatDataSharePresenter> mPresenterProvider) {
    return new BodyFatDataShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatDataShareActivity instance) {
    // Delegates the assignment to the BaseActivity injector helper, so the presenter ends up in
    // the mPresenter field inherited by BodyFatDataShareActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
