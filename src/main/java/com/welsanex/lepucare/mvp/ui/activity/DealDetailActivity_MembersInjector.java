/*
 * Supplies DealDetailActivity's presenter from a Dagger provider. injectMembers calls the provider
 * once per injection and hands the result to BaseActivity_MembersInjector, which sets it on the
 * base activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.DealDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class DealDetailActivity_MembersInjector implements MembersInjector<DealDetailActivity> {
  private final Provider<DealDetailPresenter> mPresenterProvider;

  public DealDetailActivity_MembersInjector(
      Provider<DealDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DealDetailActivity> create(
      Provider<DealDetailPresenter> mPresenterProvider) {
    return new DealDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DealDetailActivity instance) {
    // The explicit type argument fixes the presenter type passed to the base-class helper.
    BaseActivity_MembersInjector.<DealDetailPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
