/*
 * Supplies AIServiceActivity with its presenter. It holds the Provider passed to the constructor
 * or to the static create factory and asks it for a presenter once per injectMembers call.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.AIServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class AIServiceActivity_MembersInjector implements MembersInjector<AIServiceActivity> {
  private final Provider<AIServicePresenter> mPresenterProvider;

  public AIServiceActivity_MembersInjector(Provider<AIServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AIServiceActivity> create(
      Provider<AIServicePresenter> mPresenterProvider) {
    return new AIServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AIServiceActivity instance) {
    // The presenter is written into the mPresenter field inherited from BaseActivity, through that
    // base class's own injector helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
