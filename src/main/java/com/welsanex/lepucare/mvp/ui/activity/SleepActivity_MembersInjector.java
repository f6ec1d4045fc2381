/*
 * Injects a SleepPresenter into SleepActivity, getting it from the stored provider and storing it
 * through the base activity's presenter setter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.SleepPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepActivity_MembersInjector implements MembersInjector<SleepActivity> {
  private final Provider<SleepPresenter> mPresenterProvider;

  public SleepActivity_MembersInjector(Provider<SleepPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory that gives the same result as the constructor, returning a new injector around
  // the given provider.
  public static MembersInjector<SleepActivity> create(
      Provider<SleepPresenter> mPresenterProvider) {
    return new SleepActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SleepActivity instance) {
    // Calls get each time, so each injection sees whatever the provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
