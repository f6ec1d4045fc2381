/*
 * Supplies Er1InfoActivity with an Er1InfoPresenter. The provider kept in the final field is read
 * only inside injectMembers, which hands the result to the base-activity injector.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class Er1InfoActivity_MembersInjector implements MembersInjector<Er1InfoActivity> {
  private final Provider<Er1InfoPresenter> mPresenterProvider;

  public Er1InfoActivity_MembersInjector(Provider<Er1InfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Er1InfoActivity> create(
      Provider<Er1InfoPresenter> mPresenterProvider) {
    return new Er1InfoActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call performs one get, so the activity receives whatever instance the provider yields at
   * that moment.
   */
  @Override
  public void injectMembers(Er1InfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
