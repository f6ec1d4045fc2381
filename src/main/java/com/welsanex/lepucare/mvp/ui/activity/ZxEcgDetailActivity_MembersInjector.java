/*
 * Injects a ZxEcgDetailPresenter into ZxEcgDetailActivity: a presenter from the stored provider is
 * handed to the base activity's presenter setter each time injectMembers runs.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.ZxEcgDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZxEcgDetailActivity_MembersInjector implements MembersInjector<ZxEcgDetailActivity> {
  private final Provider<ZxEcgDetailPresenter> mPresenterProvider;

  public ZxEcgDetailActivity_MembersInjector(Provider<ZxEcgDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Equivalent to calling the constructor and kept as a static entry point for building the
  // injector.
  public static MembersInjector<ZxEcgDetailActivity> create(
      Provider<ZxEcgDetailPresenter> mPresenterProvider) {
    return new ZxEcgDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxEcgDetailActivity instance) {
    // Asks the provider once per call, so a second injection into the same activity overwrites the
    // earlier presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
