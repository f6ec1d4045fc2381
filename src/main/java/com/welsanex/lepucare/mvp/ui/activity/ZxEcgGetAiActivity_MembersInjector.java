/*
 * Injects a ZxEcgGetAiPresenter into ZxEcgGetAiActivity by taking one from the stored provider and
 * setting it through the base activity's presenter setter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.ZxEcgGetAiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZxEcgGetAiActivity_MembersInjector implements MembersInjector<ZxEcgGetAiActivity> {
  // Set once in the constructor and never replaced, so every injection draws from the same source.
  private final Provider<ZxEcgGetAiPresenter> mPresenterProvider;

  public ZxEcgGetAiActivity_MembersInjector(Provider<ZxEcgGetAiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxEcgGetAiActivity> create(
      Provider<ZxEcgGetAiPresenter> mPresenterProvider) {
    return new ZxEcgGetAiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxEcgGetAiActivity instance) {
    // A new get call per injection; the provider's scope decides whether activities share a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
