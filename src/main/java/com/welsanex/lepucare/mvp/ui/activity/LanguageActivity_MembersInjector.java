/*
 * LanguageActivity receives its LanguagePresenter through this injector. It keeps a provider and,
 * when injectMembers runs, hands one presenter from it to the base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.LanguagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<LanguagePresenter> mPresenterProvider;

  public LanguageActivity_MembersInjector(Provider<LanguagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the provider; no presenter is requested until injectMembers.
   */
  public static MembersInjector<LanguageActivity> create(
      Provider<LanguagePresenter> mPresenterProvider) {
    return new LanguageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
