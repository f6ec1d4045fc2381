/*
 * Injects a SportItemDetailPresenter into SportItemDetailActivity by taking one from the provider
 * held since construction and passing it to the base activity's presenter setter, so the
 * activity's presenter is ready before it is used.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.SportItemDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SportItemDetailActivity_MembersInjector implements MembersInjector<SportItemDetailActivity> {
  private final Provider<SportItemDetailPresenter> mPresenterProvider;

  public SportItemDetailActivity_MembersInjector(
      Provider<SportItemDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Wraps the provider in a new injector; it does no work beyond what the constructor does.
  public static MembersInjector<SportItemDetailActivity> create(
      Provider<SportItemDetailPresenter> mPresenterProvider) {
    return new SportItemDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SportItemDetailActivity instance) {
    // Calls get on each injection, so injecting the same activity twice replaces its presenter
    // with whatever the provider yields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
