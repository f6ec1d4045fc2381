/*
 * Supplies BodyFatRecentChangeActivity with a BodyFatRecentChangePresenter. The Provider given to
 * the constructor, or to the create factory that wraps it, is kept for later injection.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BodyFatRecentChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BodyFatRecentChangeActivity_MembersInjector implements MembersInjector<BodyFatRecentChangeActivity> {
  private final Provider<BodyFatRecentChangePresenter> mPresenterProvider;

  public BodyFatRecentChangeActivity_MembersInjector(
      Provider<BodyFatRecentChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyFatRecentChangeActivity> create(
      Provider<BodyFatRecentChangePresenter> mPresenterProvider) {
    return new BodyFatRecentChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatRecentChangeActivity instance) {
    // Each injection fetches a presenter from the provider and lets the BaseActivity helper store
    // it in the inherited mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
