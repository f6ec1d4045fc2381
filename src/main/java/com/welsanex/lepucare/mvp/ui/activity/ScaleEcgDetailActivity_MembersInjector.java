/*
 * Gives a ScaleEcgDetailActivity a presenter of type EcgListPresenter, not a type named after this
 * activity. The provider is stored at construction, and each injectMembers call hands one
 * presenter to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.EcgListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class ScaleEcgDetailActivity_MembersInjector implements MembersInjector<ScaleEcgDetailActivity> {
  private final Provider<EcgListPresenter> mPresenterProvider;

  public ScaleEcgDetailActivity_MembersInjector(Provider<EcgListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScaleEcgDetailActivity> create(
      Provider<EcgListPresenter> mPresenterProvider) {
    return new ScaleEcgDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScaleEcgDetailActivity instance) {
    // The provider's scope decides whether this activity shares its EcgListPresenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
