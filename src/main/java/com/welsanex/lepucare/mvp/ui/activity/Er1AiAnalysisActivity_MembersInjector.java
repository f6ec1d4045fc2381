/*
 * Delivers an Er1AiAnalysisPresenter to Er1AiAnalysisActivity. The injector holds only the
 * provider, and injectMembers routes the fetched presenter through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.Er1AiAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class Er1AiAnalysisActivity_MembersInjector implements MembersInjector<Er1AiAnalysisActivity> {
  private final Provider<Er1AiAnalysisPresenter> mPresenterProvider;

  public Er1AiAnalysisActivity_MembersInjector(Provider<Er1AiAnalysisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the injector typed as MembersInjector
   * so callers depend only on the interface.
   */
  public static MembersInjector<Er1AiAnalysisActivity> create(
      Provider<Er1AiAnalysisPresenter> mPresenterProvider) {
    return new Er1AiAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Er1AiAnalysisActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
