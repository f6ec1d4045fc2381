/*
 * Er1CaptureActivity gets its Er1CapturePresenter through this injector. create or the constructor
 * stores the provider, and each injectMembers call fetches a presenter and gives it to the
 * base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.Er1CapturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class Er1CaptureActivity_MembersInjector implements MembersInjector<Er1CaptureActivity> {
  private final Provider<Er1CapturePresenter> mPresenterProvider;

  public Er1CaptureActivity_MembersInjector(Provider<Er1CapturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Er1CaptureActivity> create(
      Provider<Er1CapturePresenter> mPresenterProvider) {
    return new Er1CaptureActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The activity instance must already exist; this step only supplies its presenter and builds
   * nothing else.
   */
  @Override
  public void injectMembers(Er1CaptureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
