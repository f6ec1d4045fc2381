/*
 * Injects a MyScorePresenter into a MyScoreActivity. The injector keeps the provider given at
 * creation and asks it for a presenter on each injectMembers call, then delegates the assignment
 * to BaseActivity_MembersInjector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.MyScorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class MyScoreActivity_MembersInjector implements MembersInjector<MyScoreActivity> {
  private final Provider<MyScorePresenter> mPresenterProvider;

  public MyScoreActivity_MembersInjector(Provider<MyScorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyScoreActivity> create(
      Provider<MyScorePresenter> mPresenterProvider) {
    return new MyScoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyScoreActivity instance) {
    // One get() per call; the provider's scope determines whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
