/*
 * Injects a ShakeSetPresenter into ShakeSetActivity by taking one from the stored provider and
 * handing it to the base activity's presenter setter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.ShakeSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShakeSetActivity_MembersInjector implements MembersInjector<ShakeSetActivity> {
  // Set once at construction and reused for every later injection into any ShakeSetActivity
  // instance.
  private final Provider<ShakeSetPresenter> mPresenterProvider;

  public ShakeSetActivity_MembersInjector(Provider<ShakeSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShakeSetActivity> create(
      Provider<ShakeSetPresenter> mPresenterProvider) {
    return new ShakeSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShakeSetActivity instance) {
    // The provider is asked on each call; its scope decides whether activities share one
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
