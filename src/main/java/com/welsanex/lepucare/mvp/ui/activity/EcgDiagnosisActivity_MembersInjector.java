/*
 * Wires an EcgDiagnosisPresenter into EcgDiagnosisActivity. The provider is stored by the
 * constructor or the static create factory, and nothing is fetched from it until injectMembers
 * runs.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.EcgDiagnosisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class EcgDiagnosisActivity_MembersInjector implements MembersInjector<EcgDiagnosisActivity> {
  private final Provider<EcgDiagnosisPresenter> mPresenterProvider;

  public EcgDiagnosisActivity_MembersInjector(Provider<EcgDiagnosisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EcgDiagnosisActivity> create(
      Provider<EcgDiagnosisPresenter> mPresenterProvider) {
    return new EcgDiagnosisActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Asks the provider for a presenter and hands it, together with the activity, to
   * BaseActivity_MembersInjector.injectMPresenter.
   */
  @Override
  public void injectMembers(EcgDiagnosisActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
