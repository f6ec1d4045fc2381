/*
 * Injects a BodyFatMainPresenter into BodyFatMainFragment from the Provider held since
 * construction. Unlike the activity injectors beside it, it goes through BaseFragment's helper.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyFatMainFragment_MembersInjector implements MembersInjector<BodyFatMainFragment> {
  private final Provider<BodyFatMainPresenter> mPresenterProvider;

  public BodyFatMainFragment_MembersInjector(Provider<BodyFatMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyFatMainFragment> create(
      Provider<BodyFatMainPresenter> mPresenterProvider) {
    return new BodyFatMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatMainFragment instance) {
    // The presenter is assigned to the mPresenter field inherited from BaseFragment in the app
    // package, through BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
