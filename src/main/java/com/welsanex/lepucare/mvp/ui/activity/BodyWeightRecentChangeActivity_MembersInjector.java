/*
 * Injects the presenter into the recent body-weight change activity. create and the constructor
 * only store the provider. Each injectMembers call then gets a presenter from it and delegates the
 * assignment to the base-activity members injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BodyWeightRecentChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BodyWeightRecentChangeActivity_MembersInjector implements MembersInjector<BodyWeightRecentChangeActivity> {
  private final Provider<BodyWeightRecentChangePresenter> mPresenterProvider;

  public BodyWeightRecentChangeActivity_MembersInjector(
      Provider<BodyWeightRecentChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyWeightRecentChangeActivity> create(
      Provider<BodyWeightRecentChangePresenter> mPresenterProvider) {
    return new BodyWeightRecentChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyWeightRecentChangeActivity instance) {
    // Presenter assignment is delegated because the presenter field is declared in the shared base
    // activity rather than here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
