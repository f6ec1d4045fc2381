/*
 * Injects the capture activity's presenter: each injectMembers call fetches one presenter from the
 * stored provider and passes it to the base-activity injector, which assigns the inherited
 * presenter field.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.CapturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class CaptureActivity_MembersInjector implements MembersInjector<CaptureActivity> {
  /**
   * Kept unresolved so that the presenter is obtained only when an activity is injected.
   */
  private final Provider<CapturePresenter> mPresenterProvider;

  public CaptureActivity_MembersInjector(Provider<CapturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CaptureActivity> create(
      Provider<CapturePresenter> mPresenterProvider) {
    return new CaptureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CaptureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
