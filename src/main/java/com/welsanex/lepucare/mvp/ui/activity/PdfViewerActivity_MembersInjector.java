/*
 * Gives a PdfViewerActivity its PdfViewerActivityPresenter. create and the constructor both just
 * store the provider. injectMembers fetches a presenter and hands it to
 * BaseActivity_MembersInjector.injectMPresenter together with the activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class PdfViewerActivity_MembersInjector implements MembersInjector<PdfViewerActivity> {
  private final Provider<PdfViewerActivityPresenter> mPresenterProvider;

  public PdfViewerActivity_MembersInjector(
      Provider<PdfViewerActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PdfViewerActivity> create(
      Provider<PdfViewerActivityPresenter> mPresenterProvider) {
    return new PdfViewerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PdfViewerActivity instance) {
    // Each call asks the provider again, so whether a presenter is reused depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
