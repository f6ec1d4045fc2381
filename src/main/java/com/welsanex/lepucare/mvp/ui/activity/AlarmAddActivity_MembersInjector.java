/*
 * Hands AlarmAddActivity an AlarmAddPresenter. The injector keeps one Provider, given either
 * directly to the constructor or through the static create method.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.AlarmAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class AlarmAddActivity_MembersInjector implements MembersInjector<AlarmAddActivity> {
  private final Provider<AlarmAddPresenter> mPresenterProvider;

  public AlarmAddActivity_MembersInjector(Provider<AlarmAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlarmAddActivity> create(
      Provider<AlarmAddPresenter> mPresenterProvider) {
    return new AlarmAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmAddActivity instance) {
    // The fetched presenter is assigned to the inherited mPresenter field by the BaseActivity
    // injector helper rather than set directly.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
