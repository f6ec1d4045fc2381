/*
 * Hands Er1UserListActivity its Er1UserListPresenter by storing a provider. On each injectMembers
 * call, it routes the presenter obtained from that provider through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.Er1UserListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class Er1UserListActivity_MembersInjector implements MembersInjector<Er1UserListActivity> {
  private final Provider<Er1UserListPresenter> mPresenterProvider;

  public Er1UserListActivity_MembersInjector(Provider<Er1UserListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that wraps the given provider in a new injector instance; it performs no
   * injection by itself.
   */
  public static MembersInjector<Er1UserListActivity> create(
      Provider<Er1UserListPresenter> mPresenterProvider) {
    return new Er1UserListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Er1UserListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
