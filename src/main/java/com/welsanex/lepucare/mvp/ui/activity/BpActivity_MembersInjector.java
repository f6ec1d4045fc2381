/*
 * Gives BpActivity its presenter: the stored provider is read on each injectMembers call and the
 * result passed to the base-activity injector to set the presenter field.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.BpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class BpActivity_MembersInjector implements MembersInjector<BpActivity> {
  private final Provider<BpPresenter> mPresenterProvider;

  public BpActivity_MembersInjector(Provider<BpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BpActivity> create(Provider<BpPresenter> mPresenterProvider) {
    return new BpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BpActivity instance) {
    // One provider get per injection; repeated calls may yield different instances depending on
    // the binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
