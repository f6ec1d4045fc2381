/*
 * Dagger members injector for the body-fat scale user list screen: on each injectMembers call it
 * asks its provider for a presenter and hands it to the shared base-activity injector, which sets
 * the activity's presenter field.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BodyFatScaleUserListActivity_MembersInjector implements MembersInjector<BodyFatScaleUserListActivity> {
  /**
   * Queried on every injection; whether each call yields a new or shared presenter depends on how
   * it is bound.
   */
  private final Provider<BodyFatScaleUserListPresenter> mPresenterProvider;

  public BodyFatScaleUserListActivity_MembersInjector(
      Provider<BodyFatScaleUserListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyFatScaleUserListActivity> create(
      Provider<BodyFatScaleUserListPresenter> mPresenterProvider) {
    return new BodyFatScaleUserListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatScaleUserListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
